/*
 * Runs a search from the search box: hides the keyboard, then either opens AppQueryListActivity
 * with the typed text or shows a toast asking for a keyword.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.ui.AppQueryListActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 
 * @description SearchBox
 *
 */
final class QueryClickListener
  implements View.OnClickListener
{
  final AppStoreFragment fragment;

  QueryClickListener(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    InputMethodManager imm = (InputMethodManager)this.fragment.getActivity().getSystemService("input_method");
    if (imm.isActive())
      imm.hideSoftInputFromWindow(this.fragment.queryEdit.getWindowToken(), 0);
    String str = this.fragment.queryEdit.getText().toString();
    // Only an empty string is rejected; whitespace-only text is still sent as queryStr.
    if (str.length() > 0)
    {
      Intent intent = new Intent(this.fragment.getActivity(), AppQueryListActivity.class);
      intent.putExtra("queryStr", str);
      this.fragment.startActivityForResult(intent, 10);
      // performClick runs backButton's click listener right away, after the query text has already
      // been read into str and the activity started.
      this.fragment.backButton.performClick();
    }
    else
    {
      ToastUtils.showToast(this.fragment.getActivity(), "请输入查询关键词！", Toast.LENGTH_LONG).show();
    }
  }
}
