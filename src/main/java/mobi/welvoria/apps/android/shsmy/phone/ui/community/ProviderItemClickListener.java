/*
 * Opens CSProviderDetailActivity for a tapped provider. It passes the provider's identity,
 * address, coordinates and subscription state together with the user's position. The detail URL is
 * built from the stored user's username, so nothing opens without a stored user.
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

final class ProviderItemClickListener
        implements AdapterView.OnItemClickListener
{
    final CSProviderListActivity activity;

    ProviderItemClickListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CSProviderInfo provider = activity.providerAdapter.getProvider(position);
        String str1 = provider.getId();
        String str2 = provider.getCode();
        String str3 = provider.getOrgancode();
        String str4 = provider.getName();
        int i = provider.getSubscribe();
        // The getInstance result is not used; loadUserInfo is static.
        UserSession.getInstance();

        UserInfo userInfo = UserSession.loadUserInfo();
        // A null user stops the flow with a long toast.
        if (userInfo != null)
        {
            String str5 = userInfo.getUsername();
            // Built from the username and the provider code (str2), not the id.
            String str6 = CommunityRepository.getInstance().buildCommercialUrl(str5, str2);
            Intent intent = new Intent(activity, CSProviderDetailActivity.class);
            // Both title and name carry the provider name.
            intent.putExtra("id", str1);
            intent.putExtra("title", str4);
            intent.putExtra("organcode", str3);
            intent.putExtra("name", provider.getName());
            intent.putExtra("addr", provider.getAddress());
            intent.putExtra("organregion", provider.getOrganregion());
            intent.putExtra("url", str6);
            intent.putExtra("subscribe", i);
            intent.putExtra("providerLatitude", provider.getLatitude());
            intent.putExtra("providerLongitude", provider.getLongitude());
            intent.putExtra("latitude", activity.userLatitude);
            intent.putExtra("longitude", activity.userLongitude);
            // The result comes back to this activity tagged with request code 100.
            activity.startActivityForResult(intent, 100);
        }
        else
            ToastUtils.showToast(activity, "用户信息失效, 请重新登录!", Toast.LENGTH_LONG).show();
    }
}
