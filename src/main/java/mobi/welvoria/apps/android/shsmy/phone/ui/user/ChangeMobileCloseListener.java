package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Closes the change-mobile screen with finish() on click, with no checks and nothing saved.
 */
final class ChangeMobileCloseListener implements View.OnClickListener {
    final UserChangeMobileActivity activity;

    ChangeMobileCloseListener(UserChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
