/*
 * Runs a keyword community search off the main thread and flattens the grouped result into the
 * section list of CommunitySelectActivity. doInBackground calls the repository. onPostExecute then
 * replaces activity.items on the main thread and asks the activity to redraw the list.
 */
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

    CommunitySearchTask(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    protected final void onPreExecute()
    {
    }

    /**
     * params[0] is the keyword and params[1] the code, as packed by SearchClickListener2. The
     * community name comes from AppConfig.
     */
    protected final CommunityQueryResultInfo doInBackground(String[] params)
    {
        String str1 = params[0];
        String str2 = params[1];
        return CommunityRepository.getInstance().getCommunityList(str1, str2, AppConfig.communityName);
    }

    protected final void onPostExecute(CommunityQueryResultInfo result)
    {
        // Items are cleared even on failure, so a failed search shows an empty list rather than
        // the earlier results.
        activity.items.clear();

        if (result != null)
        {
            List groups = result.getData();
            int i = groups.size();

            for (int j = 0; j < i; j++)
            {
                // Each community becomes a SectionItem tagged with its group's label, so items
                // stay in group order. For example, group A with 2 entries and group B with 1
                // entry give 3 items tagged A, A, B.
                CommunityQueryResultItem group = (CommunityQueryResultItem)groups.get(j);
                String str = group.getLb();
                List communities = group.getList();
                int k = communities.size();

                for (int m = 0; m < k; m++)
                {
                    CommunityInfo community = (CommunityInfo)communities.get(m);
                    SectionItem item = new SectionItem(community, str);
                    activity.items.add(item);
                }
            }
        }
        else
            ToastUtils.showToast(activity, "获取社区查询结果失败!", Toast.LENGTH_LONG).show();

        // Runs in both branches, so the list redraws after success and after failure.
        CommunitySelectActivity.refreshSectionList(activity);
    }
}
