/*
 * Queries the community list in the background for ChangeJionInCommunityActivity. It is executed
 * with a two-element String array of keyword and filter code, and fetches grouped results from
 * CommunityRepository on a worker thread. Back on the main thread, it flattens them into the
 * activity's section items and asks the activity to redraw its list.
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

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// ChangeJionInCommunityActivity


final class CommunityQueryTask extends AsyncTask
{

	CommunityQueryTask(ChangeJionInCommunityActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Reads as[0] and as[1], so callers must pass at least two elements; either may be null.
	 */
	protected final Object doInBackground(Object aobj[])
	{
		String as[] = (String[])aobj;
		String s = as[0];
		String s1 = as[1];
		// The community name from AppConfig is sent with every query as a third parameter.
		CommunityQueryResultInfo communityqueryresultinfo = CommunityRepository.getInstance().getCommunityList(s, s1, AppConfig.communityName);
		return communityqueryresultinfo;
	}

	protected final void onPostExecute(Object obj)
	{
		CommunityQueryResultInfo communityqueryresultinfo = (CommunityQueryResultInfo)obj;
		// Items are cleared before the null check, so a failed query leaves an empty list rather
		// than stale entries.
		activity.items.clear();
		if(communityqueryresultinfo != null)
		{
			List list = communityqueryresultinfo.getData();
			// Each group's label becomes the letter of every community in it. For group A with 3
			// communities and group B with 2, items gets 5 entries, A, A, A, B, B, in server
			// order.
			int i = 0;
			int j = list.size();
			for(; i < j; i++)
			{
				CommunityQueryResultItem communityqueryresultitem = (CommunityQueryResultItem)list.get(i);
				String s = communityqueryresultitem.getLb();
				List list1 = communityqueryresultitem.getList();
				int k = 0;
				int i2 = list1.size();
				while(k < i2) 
				{
					CommunityInfo communityinfo = (CommunityInfo)list1.get(k);
					SectionItem sectionitem = new SectionItem(communityinfo, s);
					activity.items.add(sectionitem);
					k++;
				}
			}

		} else
		{
			ToastUtils.showToast(activity, "\u83B7\u53D6\u793E\u533A\u67E5\u8BE2\u7ED3\u679C\u5931\u8D25!", Toast.LENGTH_LONG).show();
		}
		// Runs on both success and failure, so the list view always reflects the cleared or
		// refilled items.
		ChangeJionInCommunityActivity.refreshSectionList(activity);
	}

	protected final void onPreExecute()
	{
	}

	final ChangeJionInCommunityActivity activity;
}
