/*
 * Makes AskFragment's categoryContainer visible; CategoryItemClickListener and
 * HoldPositionClickListener are the handlers that set it back to GONE.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class CategoryIconClickListener
  implements View.OnClickListener
{
  final AskFragment fragment;

  CategoryIconClickListener(AskFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    this.fragment.categoryContainer.setVisibility(View.VISIBLE);
  }
}
