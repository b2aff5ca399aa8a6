/*
 * Forwards a click to the activity's community tab button through performClick, so that tab's own
 * listener does the switching. Any failure is swallowed, such as a detached fragment or a missing
 * view.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class CommunityClickListener implements View.OnClickListener {
    final MyPortalFragment fragment;

    CommunityClickListener(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            fragment.getActivity().findViewById(R.id.imgCommunity).performClick();
        } catch (Exception e) {
        }
    }
}
