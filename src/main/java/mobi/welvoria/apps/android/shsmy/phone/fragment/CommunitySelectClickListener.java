/*
 * Opens CommunitySelectActivity with showView set to true and waits for its result.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunitySelectActivity;

final class CommunitySelectClickListener
        implements android.view.View.OnClickListener {
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CommunitySelectActivity.class);
        intent.putExtra("showView", true);
        // Because the request starts from the fragment, the reply reaches the fragment's
        // onActivityResult tagged with request code 1000.
        fragment.startActivityForResult(intent, 1000);
    }

    CommunitySelectClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    private final CommunityFragment fragment;
}
