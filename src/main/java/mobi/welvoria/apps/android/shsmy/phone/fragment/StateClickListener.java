/*
 * Shows a dialog listing AskFragment.filterNames. The tapped index goes to
 * QuestionTypeDialogItemListener, which stores it as typeIndex and refreshes the list.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.app.AlertDialog;
import android.view.View;

final class StateClickListener
  implements View.OnClickListener
{
  final AskFragment fragment;

  StateClickListener(AskFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
    String[] arrayOfString = this.fragment.filterNames;
    QuestionTypeDialogItemListener itemListener = new QuestionTypeDialogItemListener(this);
    // A dialog built with setItems dismisses itself once an item is tapped.
    builder.setTitle("分类列表").setItems(arrayOfString, itemListener).create().show();
  }
}
