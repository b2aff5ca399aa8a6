/*
 * Hides AskFragment's categoryContainer, closing the category picker without changing the selected
 * type or reloading the list.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class HoldPositionClickListener
  implements View.OnClickListener
{
  final AskFragment fragment;

  HoldPositionClickListener(AskFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    this.fragment.categoryContainer.setVisibility(View.GONE);
  }
}
