/*
 * Opens PersonCenterActivity for a result with request code 100, so the fragment's
 * onActivityResult receives the reply, and plays the platform slide animations.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.PersonCenterActivity;

final class PersonCenterClickListener implements View.OnClickListener {
    final MyPortalFragment fragment;

    PersonCenterClickListener(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), PersonCenterActivity.class);
        fragment.startActivityForResult(intent, 100);
        // overridePendingTransition has to come after the start call to affect this transition.
        fragment.getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
