/*
 * Opens the detail screen for a tapped service provider. It reads the provider from the list
 * activity's adapter and checks that a user is stored in the session. It then builds a URL from
 * the username and the provider code, and starts CSProviderDetailActivity for a result, passing
 * the provider's fields and the user's own position.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CSProviderListActivity, CSProviderDetailActivity

final class CSProviderItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// List positions run one ahead of adapter indexes, so position 1 maps to provider 0.
		CSProviderInfo csproviderinfo = activity.providerAdapter.getProvider(i - 1);
		String s = csproviderinfo.getId();
		String s1 = csproviderinfo.getCode();
		String s2 = csproviderinfo.getOrgancode();
		String s3 = csproviderinfo.getName();
		int j = csproviderinfo.getSubscribe();
		UserSession.getInstance();
		UserInfo userinfo = UserSession.loadUserInfo();
		if(userinfo != null)
		{
			String s4 = userinfo.getUsername();
			CommunityRepository communityrepository = CommunityRepository.getInstance();
			// The URL is built on each tap from the current username and this provider's code.
			String s5 = communityrepository.buildCommercialUrl(s4, s1);
			Intent intent = new Intent(activity, mobi.welvoria.apps.android.shsmy.phone.ui.community.CSProviderDetailActivity.class);
			intent.putExtra("id", s);
			intent.putExtra("title", s3);
			intent.putExtra("organcode", s2);
			intent.putExtra("name", csproviderinfo.getName());
			intent.putExtra("addr", csproviderinfo.getAddress());
			intent.putExtra("organregion", csproviderinfo.getOrganregion());
			intent.putExtra("url", s5);
			intent.putExtra("subscribe", j);
			intent.putExtra("providerLatitude", csproviderinfo.getLatitude());
			intent.putExtra("providerLongitude", csproviderinfo.getLongitude());
			// The user's coordinates come from the list activity and the provider's come from the
			// item, so the detail screen receives both positions.
			intent.putExtra("latitude", activity.userLatitude);
			intent.putExtra("longitude", activity.userLongitude);
			// Request code 100 identifies this launch when its result comes back to the list
			// activity.
			activity.startActivityForResult(intent, 100);
		} else
		{
			// With no stored user info, nothing is launched and a long toast is shown instead.
			ToastUtils.showToast(activity, "\u7528\u6237\u4FE1\u606F\u5931\u6548, \u8BF7\u91CD\u65B0\u767B\u5F55!", Toast.LENGTH_LONG).show();
			return;
		}
	}

	final CSProviderListActivity activity;

	CSProviderItemClickListener(CSProviderListActivity csproviderlistactivity)
	{
		activity = csproviderlistactivity;
	}
}
