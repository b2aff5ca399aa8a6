/*
 * Hides the soft keyboard and empties the CommunityFragment search box.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class ClearSearchClickListener
        implements android.view.View.OnClickListener {
    public final void onClick(View v) {
        // The keyboard is closed through the decor view's window token, so the fragment must still
        // be attached to its activity.
        fragment.inputMethodManager.hideSoftInputFromWindow(fragment.getActivity().getWindow().getDecorView().getWindowToken(), 0);
        fragment.searchEdit.setText("");
    }

    ClearSearchClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    private final CommunityFragment fragment;
}
