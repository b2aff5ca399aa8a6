/*
 * Starts a keyword search of providers from CommunityFragment. It hides the keyboard and rejects
 * an empty keyword with a toast. Otherwise it opens CSProviderListActivity with the keyword as an
 * extra.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.ui.community.CSProviderListActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SearchClickListener2
        implements android.view.View.OnClickListener {
    public final void onClick(View v) {
        fragment.inputMethodManager.hideSoftInputFromWindow(fragment.getActivity().getWindow().getDecorView().getWindowToken(), 0);
        String keyword = fragment.searchEdit.getText().toString();
        // Only an exactly empty box is rejected; a keyword made of spaces is sent as it is.
        if (keyword.equalsIgnoreCase("")) {
            ToastUtils.showToast(fragment.getActivity(), "\u8bf7\u8f93\u5165\u5173\u952e\u5b57\u67e5\u8be2", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(fragment.getActivity(), CSProviderListActivity.class);
            // selectedAgency is cleared so that an agency picked in ProviderItemClickListener does
            // not carry over into a keyword search. pendingSocietyCode is set to this community's
            // code, as in that listener.
            CSProviderListActivity.selectedAgency = null;
            CSProviderListActivity.pendingSocietyCode = fragment.communityCode;
            intent.putExtra("keyword", keyword);
            fragment.startActivity(intent);
        }
    }

    SearchClickListener2(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    private final CommunityFragment fragment;
}
