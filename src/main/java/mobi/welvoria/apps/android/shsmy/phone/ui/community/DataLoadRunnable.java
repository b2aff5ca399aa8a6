/*
 * Builds the two-level area menu for the provider list on a worker thread. It fills the left
 * items, a right-hand list for each left item, and selectionMap from label to code. Fixed entries
 * go in first, then one group is appended for each entry the repository returns. The result is
 * reported to CommunityHandler by message.
 */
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

    DataLoadRunnable(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {

        // These activity fields are assigned on this thread and read by the handler once message 1
        // arrives.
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
        // 附近 maps to the fixed distance labels that AreaItemClickListener parses. 全市 has no list
        // of its own.
        activity.rightItemsMap.put("附近", activity.items);
        activity.rightItemsMap.put("全市", null);

        CommunityRepository repository = CommunityRepository.getInstance();
        CommunityQueryResultInfo result = repository.getCountryList();
        if (result != null)
        {
            List groups = result.getData();
            int i = groups.size();
            for (int j = 0; j < i; j++)
            {
                CommunityQueryResultItem group = (CommunityQueryResultItem)groups.get(j);
                String str = group.getLb();
                activity.leftItems.add(str);

                List communities = group.getList();
                int k = communities.size();
                // Each group gets a fresh list, since the previous one is already stored in
                // rightItemsMap. activity.items ends up holding the last group's names.
                activity.items = new ArrayList();

                for (int m = 0; m < k; m++)
                {
                    CommunityInfo community = (CommunityInfo)communities.get(m);
                    activity.items.add(community.getName());
                    // Entries containing 全部 are keyed with the group label prefixed, so group G
                    // with entry 全部 is stored as G全部. Other names are keyed as they are, and a
                    // repeated name overwrites the earlier code.
                    if (community.getName().contains("全部"))
                        activity.selectionMap.put(str + community.getName(), community.getCode());
                    else
                        activity.selectionMap.put(community.getName(), community.getCode());
                }

                activity.rightItemsMap.put(str, activity.items);
            }
        }
        else
        {
            // On failure message 2 is sent first, and message 1 still follows, so the menu is
            // built from the fixed entries only.
            Message errorMsg = new Message();
            errorMsg.what = 2;
            activity.handler.sendMessage(errorMsg);
        }

        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
