package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.DialogInterface;

final class QuestionTypeDialogItemListener
  implements DialogInterface.OnClickListener
{
  /**
   * Handles a pick in the category dialog.
   */
  final StateClickListener outer;

  QuestionTypeDialogItemListener(StateClickListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // which is the position in filterNames. The list refreshes with the new index.
    this.outer.fragment.typeIndex = which;
    this.outer.fragment.listView.refresh();
  }
}
