package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class CategoryIconClickListener
  implements View.OnClickListener
{
  /**
   * Opens the category panel.
   */
  final AskFragment fragment;

  CategoryIconClickListener(AskFragment paramAskFragment)
  {
    this.fragment = paramAskFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.fragment.categoryContainer.setVisibility(View.VISIBLE);
  }
}
