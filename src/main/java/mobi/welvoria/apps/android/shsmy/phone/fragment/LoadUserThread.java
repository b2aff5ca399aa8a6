/*
 * Background thread that fetches the unprocessed count and the account's basic info into the
 * fragment, unless the portal is refreshing.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;
import mobi.welvoria.apps.android.shsmy.phone.service.BlockService;

final class LoadUserThread extends Thread {
    final MyPortalFragment fragment;

    LoadUserThread(MyPortalFragment myPortalFragment) {
        this.fragment = myPortalFragment;
    }


    @Override
    public final void run() {
        if (!fragment.refreshing) {
            BlockService.getInstance();
            fragment.appointmentCount = BlockService.fetchUnprocessedCount();
            fragment.extras = AccountService.getInstance().getBasicInfo();
        }
        // The empty message 0 is sent even when the fetch is skipped, so uiHandler is notified on
        // every run.
        fragment.uiHandler.sendEmptyMessage(0);
    }
}
