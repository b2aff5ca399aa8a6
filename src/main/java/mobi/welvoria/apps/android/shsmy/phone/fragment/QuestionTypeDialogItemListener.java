package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.DialogInterface;

final class QuestionTypeDialogItemListener
  implements DialogInterface.OnClickListener
{
  /**
   * Handles a pick in the category dialog.
   */
  final StateClickListener outer;

  QuestionTypeDialogItemListener(StateClickListener paramStateClickListener)
  {
    this.outer = paramStateClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // paramInt is the position in filterNames. The list refreshes with the new index.
    this.outer.fragment.typeIndex = paramInt;
    this.outer.fragment.listView.refresh();
  }
}
