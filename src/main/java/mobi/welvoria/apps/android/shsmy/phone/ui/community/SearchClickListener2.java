/*
 * Starts a community keyword search from the search box, or shows a toast when the box is empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * Listener for community search button.
 */
final class SearchClickListener2 implements View.OnClickListener
{
    final CommunitySelectActivity activity;

    SearchClickListener2(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        String str = activity.searchEdit.getEditableText().toString();
        // Only empty text is rejected; whitespace-only text still starts a search.
        if ((str != null) && (!str.equals("")))
        {
            String[] arrayOfString = new String[2];
            arrayOfString[0] = str;
            // The activity's currentCode is passed as the second argument, read as params[1] in
            // CommunitySearchTask.
            arrayOfString[1] = activity.currentCode;
            CommunitySearchTask task = new CommunitySearchTask(activity);
            task.execute(arrayOfString);
        }
        else
        {
            ToastUtils.showToast(activity, "请输入搜索关键字!", Toast.LENGTH_LONG).show();
        }
    }
}
