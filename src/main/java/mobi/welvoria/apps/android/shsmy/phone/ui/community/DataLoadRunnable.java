package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityQueryResultInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityQueryResultItem;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;

final class DataLoadRunnable
        implements Runnable
{
    final CSProviderListActivity activity;

    DataLoadRunnable(CSProviderListActivity paramCSProviderListActivity)
    {
        activity = paramCSProviderListActivity;
    }

    public final void run()
    {

        // Fixed entries come first: "附近" with distance choices and "全市" with none, so server
        // groups begin at index 2.
        activity.leftItems = new ArrayList();
        activity.leftItems.add("附近");
        activity.leftItems.add("全市");
        activity.items = new ArrayList();
        activity.items.add("500米");
        activity.items.add("1000米");
        activity.items.add("2000米");
        activity.items.add("3000米");
        activity.rightItemsMap = new HashMap();
        activity.selectionMap = new HashMap();
        activity.rightItemsMap.put("附近", activity.items);
        activity.rightItemsMap.put("全市", null);

        CommunityRepository localCommunityRepository = CommunityRepository.getInstance();
        CommunityQueryResultInfo localCommunityQueryResultInfo = localCommunityRepository.getCountryList();
        if (localCommunityQueryResultInfo != null)
        {
            List localList1 = localCommunityQueryResultInfo.getData();
            int i = localList1.size();
            for (int j = 0; j < i; j++)
            {
                CommunityQueryResultItem localCommunityQueryResultItem = (CommunityQueryResultItem)localList1.get(j);
                String str = localCommunityQueryResultItem.getLb();
                activity.leftItems.add(str);

                List localList2 = localCommunityQueryResultItem.getList();
                int k = localList2.size();
                // A fresh list for each group, so every rightItemsMap entry keeps its own items.
                activity.items = new ArrayList();

                for (int m = 0; m < k; m++)
                {
                    CommunityInfo localCommunityInfo = (CommunityInfo)localList2.get(m);
                    activity.items.add(localCommunityInfo.getName());
                    // "全部" names repeat across groups, so they are keyed with the group name to
                    // stay unique.
                    if (localCommunityInfo.getName().contains("全部"))
                        activity.selectionMap.put(str + localCommunityInfo.getName(), localCommunityInfo.getCode());
                    else
                        activity.selectionMap.put(localCommunityInfo.getName(), localCommunityInfo.getCode());
                }

                activity.rightItemsMap.put(str, activity.items);
            }
        }
        else
        {
            // On failure the error message is sent, then message 1 still follows, so the fixed
            // entries are shown anyway.
            Message localMessage2 = new Message();
            localMessage2.what = 2;
            activity.handler.sendMessage(localMessage2);
        }

        Message localMessage1 = new Message();
        localMessage1.what = 1;
        activity.handler.sendMessage(localMessage1);
    }
}
