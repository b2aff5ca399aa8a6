/*
 * Loads three sets of community data in the background for CommunityFragment, all keyed by
 * fragment.communityCode: base info, the notice list and the top agency list. doInBackground
 * writes them straight into fragment fields and records for each whether it came back non-null.
 * onPostExecute fills the header, background, name, phone and both adapters only when all three
 * did. The package-visible two-argument constructor is the entry point; its byte argument is
 * ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

final class LoadCommunityInfoTask extends AsyncTask {
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs off the UI thread yet assigns fragment fields; the UI thread reads them in
     * onPostExecute, after this method has returned.
     */
    protected final Object doInBackground(Object params[]) {
        fragment.baseInfo = CommunityRepository.getInstance().getCommunityBaseInfo(fragment.communityCode);
        fragment.noticeInfo = CommunityRepository.getInstance().getCommunityNotice(fragment.communityCode);
        fragment.topAgencyInfo = CommunityRepository.getInstance().getTopAgencyInfo(fragment.communityCode);
        // Each flag depends only on whether the result object is null, not on its content.
        if (fragment.baseInfo != null) {
            baseInfoResult = successValue;
        } else {
            baseInfoResult = falseValue;
        }
        if (fragment.topAgencyInfo != null) {
            secondListResult = successValue;
        } else {
            secondListResult = falseValue;
        }
        if (fragment.noticeInfo != null) {
            firstListResult = successValue;
        } else {
            firstListResult = falseValue;
        }
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        try {
            // All three results must be present; if any one is missing, nothing on screen changes.
            if (baseInfoResult.equalsIgnoreCase(successValue) && firstListResult.equalsIgnoreCase(successValue) && secondListResult.equalsIgnoreCase(successValue)) {
                UserInfo userInfo = UserSession.getInstance().loadUserInfo();
                // With a stored user the avatar loads from headpic; with none, headImage gets a
                // resource value taken from the fragment's resources.
                if (userInfo != null) {
                    ImageCache.displayImage(fragment.getActivity(), fragment.headImage, userInfo.getHeadpic());
                } else {
                    fragment.headImage.setImageResource(0xffffffff & fragment.getResources().getColor(0xffffffff));
                }
                // A null or empty images string falls back to the default community background
                // drawable.
                if (fragment.baseInfo.getData().getImages() != null && !fragment.baseInfo.getData().getImages().equalsIgnoreCase("")) {
                    ImageCache.displayBackground(fragment.getActivity(), fragment.backgroundLayout, fragment.baseInfo.getData().getImages());
                } else {
                    fragment.backgroundLayout.setBackgroundResource(R.drawable.img_community_baseinfo_bg_default);
                }
                fragment.communityNameText.setText(fragment.baseInfo.getData().getName());
                // The phone view keeps its layout visibility unless a non-empty phone exists; then
                // a fixed prefix is prepended and the view is made visible.
                if (fragment.baseInfo.getData().getPhone() != null && !fragment.baseInfo.getData().getPhone().equalsIgnoreCase("")) {
                    fragment.communityTelText.setText((new StringBuilder()).append("\u8857\u9053\u670d\u52a1\u4e2d\u5fc3\u7535\u8bdd:").append(fragment.baseInfo.getData().getPhone()).toString());
                    fragment.communityTelText.setVisibility(View.VISIBLE);
                }
                fragment.noticeAdapter.setItems(fragment.noticeInfo.getData());
                fragment.topAgencyAdapter.setAgencies(fragment.topAgencyInfo.getData());
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Each result flag starts at the failure value, so doInBackground must overwrite a flag for it
     * to count as success.
     */
    private LoadCommunityInfoTask(CommunityFragment fragment) {
        super();
        successValue = "success";
        falseValue = "false";
        baseInfoResult = falseValue;
        firstListResult = falseValue;
        secondListResult = falseValue;
        this.fragment = fragment;
    }

    /**
     * The marker byte is never read; this constructor only gives the private one a package-visible
     * entry point.
     */
    LoadCommunityInfoTask(CommunityFragment fragment, byte marker) {
        this(fragment);
    }

    /**
     * The flags are compared case-insensitively against this value.
     */
    private String successValue;
    private String falseValue;
    private String baseInfoResult;
    private String firstListResult;
    private String secondListResult;
    private final CommunityFragment fragment;
}
