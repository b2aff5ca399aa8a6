/*
 * Shows the question category filter panel when clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class ShowFilterClickListener implements View.OnClickListener {
    final AnsFragment fragment;

    ShowFilterClickListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.categoryContainer.setVisibility(View.VISIBLE);
    }
}
