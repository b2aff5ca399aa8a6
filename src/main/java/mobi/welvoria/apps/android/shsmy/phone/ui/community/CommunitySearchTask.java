package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityQueryResultInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityQueryResultItem;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * The task that searches the community by matching keywords.
 */
final class CommunitySearchTask
        extends AsyncTask<String, Void, CommunityQueryResultInfo>
{
    final CommunitySelectActivity activity;

    CommunitySearchTask(CommunitySelectActivity paramCommunitySelectActivity)
    {
        activity = paramCommunitySelectActivity;
    }

    protected final void onPreExecute()
    {
    }

    /**
     * Runs off the UI thread. Index 0 is the keyword and index 1 the code; AppConfig.communityName
     * is passed as the third argument.
     */
    protected final CommunityQueryResultInfo doInBackground(String[] paramArrayOfString)
    {
        String str1 = paramArrayOfString[0];
        String str2 = paramArrayOfString[1];
        return CommunityRepository.getInstance().getCommunityList(str1, str2, AppConfig.communityName);
    }

    protected final void onPostExecute(CommunityQueryResultInfo paramCommunityQueryResultInfo)
    {
        // Old results are cleared even when the query fails, so a failed search leaves an empty
        // list rather than stale entries.
        activity.items.clear();

        if (paramCommunityQueryResultInfo != null)
        {
            List localList1 = paramCommunityQueryResultInfo.getData();
            // A non-null result is assumed to have non-null data and group lists.
            int i = localList1.size();

            for (int j = 0; j < i; j++)
            {
                CommunityQueryResultItem localCommunityQueryResultItem = (CommunityQueryResultItem)localList1.get(j);
                String str = localCommunityQueryResultItem.getLb();
                List localList2 = localCommunityQueryResultItem.getList();
                int k = localList2.size();

                for (int m = 0; m < k; m++)
                {
                    CommunityInfo localCommunityInfo = (CommunityInfo)localList2.get(m);
                    // Each community is tagged with its group's getLb value, which becomes its
                    // section for letter indexing.
                    SectionItem localSectionItem = new SectionItem(localCommunityInfo, str);
                    activity.items.add(localSectionItem);
                }
            }
        }
        else
            ToastUtils.showToast(activity, "获取社区查询结果失败!", Toast.LENGTH_LONG).show();

        // Runs on both success and failure so the list view reflects the cleared or refilled
        // items.
        CommunitySelectActivity.refreshSectionList(activity);
    }
}
