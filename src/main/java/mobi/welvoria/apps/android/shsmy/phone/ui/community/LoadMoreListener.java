/*
 * Load-more action for the provider list. It advances currentPage and requests that page of the
 * region query, or ends loading at once when pendingCode is set.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.widget.Toast;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

/**
 * Load more action listener for pull to refresh list.
 */
final class LoadMoreListener implements RetryListener
{
    final CSProviderListActivity activity;

    LoadMoreListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onRetry()
    {
        // The page advances only once initialized is true. Before that the request reuses
        // currentPage as it is, so 1 stays 1.
        if (activity.initialized)
            activity.currentPage = activity.currentPage + 1;

        // Set before either branch, so it is true even when no request is made.
        activity.loadingMore = true;

        if (activity.pendingCode == null)
        {
            String[] arrayOfString = new String[6];
            arrayOfString[0] = activity.societyCode;
            arrayOfString[1] = activity.agencyCode;
            // currentPage, not queryPage, selects the page here.
            arrayOfString[2] = String.valueOf(activity.currentPage);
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
