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

    CommunityHandler(CSProviderListActivity paramCSProviderListActivity)
    {
        this.activity = paramCSProviderListActivity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // Message 1 builds the left list from leftItems; message 2 reports that loading failed.
        switch (msg.what)
        {
            case 1:
                StreetAdapter localw2 = new StreetAdapter(activity, activity.leftItems);
                localw2.setSelectedPosition(0);
                activity.leftList.setAdapter(localw2);
                localw2.notifyDataSetInvalidated();
                activity.leftList.setOnItemClickListener(new TabItemClickListener(this, localw2));
                // Starts with the first left entry selected and its right list shown.
                activity.bindRightList(localw2, 0);
                break;
            case 2:
                ToastUtils.showToast(activity, "获取社区查询结果失败!", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
