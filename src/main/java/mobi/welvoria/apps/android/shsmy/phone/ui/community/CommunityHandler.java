/*
 * Receives the messages that DataLoadRunnable posts and turns them into UI work on the handler's
 * thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.adapater.StreetAdapter;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * Handler for the provider list activity.
 */
final class CommunityHandler extends Handler
{
    final CSProviderListActivity activity;

    CommunityHandler(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Data is ready. This case builds the left list from leftItems with row 0 selected,
            // wires tab clicks, and fills the right list for row 0, so leftItems must already be
            // filled.
            case 1:
                StreetAdapter adapter = new StreetAdapter(activity, activity.leftItems);
                adapter.setSelectedPosition(0);
                activity.leftList.setAdapter(adapter);
                adapter.notifyDataSetInvalidated();
                activity.leftList.setOnItemClickListener(new TabItemClickListener(this, adapter));
                activity.bindRightList(adapter, 0);
                break;
            // Load failure. This case only shows a toast, and DataLoadRunnable still sends message
            // 1 afterwards.
            case 2:
                ToastUtils.showToast(activity, "获取社区查询结果失败!", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
