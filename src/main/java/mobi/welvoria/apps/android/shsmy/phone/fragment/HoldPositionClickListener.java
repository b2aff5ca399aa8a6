package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class HoldPositionClickListener
  implements View.OnClickListener
{
  /**
   * Closes the category panel.
   */
  final AskFragment fragment;

  HoldPositionClickListener(AskFragment paramAskFragment)
  {
    this.fragment = paramAskFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.fragment.categoryContainer.setVisibility(View.GONE);
  }
}
