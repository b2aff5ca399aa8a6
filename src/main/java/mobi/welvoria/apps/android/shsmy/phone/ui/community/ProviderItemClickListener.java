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

    ProviderItemClickListener(CSProviderListActivity paramCSProviderListActivity)
    {
        activity = paramCSProviderListActivity;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        CSProviderInfo localCSProviderInfo = activity.providerAdapter.getProvider(paramInt);
        String str1 = localCSProviderInfo.getId();
        String str2 = localCSProviderInfo.getCode();
        String str3 = localCSProviderInfo.getOrgancode();
        String str4 = localCSProviderInfo.getName();
        int i = localCSProviderInfo.getSubscribe();
        // The instance is fetched, but loadUserInfo is called statically.
        UserSession.getInstance();

        UserInfo localUserInfo = UserSession.loadUserInfo();
        // Without a logged-in user, the detail screen is not opened and a re-login toast appears.
        if (localUserInfo != null)
        {
            String str5 = localUserInfo.getUsername();
            String str6 = CommunityRepository.getInstance().buildCommercialUrl(str5, str2);
            Intent localIntent = new Intent(activity, CSProviderDetailActivity.class);
            localIntent.putExtra("id", str1);
            localIntent.putExtra("title", str4);
            localIntent.putExtra("organcode", str3);
            localIntent.putExtra("name", localCSProviderInfo.getName());
            localIntent.putExtra("addr", localCSProviderInfo.getAddress());
            localIntent.putExtra("organregion", localCSProviderInfo.getOrganregion());
            localIntent.putExtra("url", str6);
            localIntent.putExtra("subscribe", i);
            localIntent.putExtra("providerLatitude", localCSProviderInfo.getLatitude());
            localIntent.putExtra("providerLongitude", localCSProviderInfo.getLongitude());
            localIntent.putExtra("latitude", activity.userLatitude);
            localIntent.putExtra("longitude", activity.userLongitude);
            // Request code 100 identifies this result when the detail screen returns.
            activity.startActivityForResult(localIntent, 100);
        }
        else
            ToastUtils.showToast(activity, "用户信息失效, 请重新登录!", Toast.LENGTH_LONG).show();
    }
}
