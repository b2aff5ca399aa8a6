/*
 * Hides the question category filter panel when clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class HideFilterClickListener implements View.OnClickListener {
    final AnsFragment fragment;

    HideFilterClickListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.categoryContainer.setVisibility(View.GONE);
    }
}
