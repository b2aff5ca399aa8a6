/*
 * Starts a keyword search from the list screen. It hides the soft keyboard, then either opens
 * AppQueryListActivity with the typed text or shows a toast when the field is empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SearchClickListener implements View.OnClickListener {
    final AppListActivity activity;

    SearchClickListener(AppListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(activity.queryInput.getWindowToken(), 0);
        }
        String string = activity.queryInput.getText().toString();
        // Only an empty field is rejected; the text is not trimmed, so "  " is sent as the query.
        if (string.length() > 0) {
            Intent intent = new Intent(activity, AppQueryListActivity.class);
            intent.putExtra("queryStr", string);
            // The query travels in the "queryStr" extra, and request code 10 identifies this
            // launch when its result comes back. backButton.performClick then runs whatever
            // listener that button has.
            activity.startActivityForResult(intent, 10);
            activity.backButton.performClick();
        } else {
            ToastUtils.showToast(activity, "\u8bf7\u8f93\u5165\u67e5\u8be2\u5173\u952e\u8bcd\uff01", Toast.LENGTH_LONG).show();
        }
    }
}
