/*
 * Pull-to-refresh action for the provider list. It resets paging through the activity, then
 * reloads the region query.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.widget.Toast;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

/**
 * Load action for pull to refresh list.
 */
final class InitialLoadListener implements ActionListener
{
    final CSProviderListActivity activity;

    InitialLoadListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onAction()
    {
        // The paging reset always runs before the pendingCode check.
        CSProviderListActivity.resetPaging(activity);

        // When pendingCode is set, no request is made. The list is told loading finished and a
        // toast is shown.
        if (activity.pendingCode == null)
        {
            String[] arrayOfString = new String[6];
            arrayOfString[0] = activity.societyCode;
            arrayOfString[1] = activity.agencyCode;
            // Sends queryPage, while LoadMoreListener sends currentPage.
            arrayOfString[2] = String.valueOf(activity.queryPage);
            arrayOfString[3] = String.valueOf(activity.pageSize);
            arrayOfString[4] = activity.searchKeyword;
            arrayOfString[5] = activity.areaCode;
            ProviderListTask task = new ProviderListTask(activity);
            task.execute(arrayOfString);
        }
        else
        {
            activity.pullToRefreshList.onLoadComplete(true);
            ToastUtils.showToast(activity, "已获取所有社区服务提供商信息!", Toast.LENGTH_LONG).show();
        }
    }
}
