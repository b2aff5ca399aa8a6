package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.app.AlertDialog;
import android.view.View;

final class StateClickListener
  implements View.OnClickListener
{
  /**
   * Shows the category filter dialog.
   */
  final AskFragment fragment;

  StateClickListener(AskFragment paramAskFragment)
  {
    this.fragment = paramAskFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.fragment.getActivity());
    // The dialog items come from filterNames. The chosen position becomes typeIndex.
    String[] arrayOfString = this.fragment.filterNames;
    QuestionTypeDialogItemListener localQuestionTypeDialogItemListener = new QuestionTypeDialogItemListener(this);
    localBuilder.setTitle("分类列表").setItems(arrayOfString, localQuestionTypeDialogItemListener).create().show();
  }
}
