/*
 * Returns the question-and-answer screen to its search view when the back control is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;

final class AnsBackClickListener implements View.OnClickListener {
    final AnsFragment fragment;

    AnsBackClickListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((QuAnsActivity) this.fragment.getActivity()).showSearch();
    }
}
