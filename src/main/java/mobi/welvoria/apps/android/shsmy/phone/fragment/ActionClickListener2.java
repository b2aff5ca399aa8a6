/*
 * Opens the fragment's web activity on click, passing the fragment's title and url as they are at
 * click time rather than at construction.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
    final ActionFragment fragment;

    ActionClickListener2(ActionFragment actionFragment) {
        super();
        this.fragment = actionFragment;
    }

    @Override
    public final void onClick(View view) {
        ActionFragment.startWebActivity(this.fragment, fragment.title, fragment.url);
    }
}
