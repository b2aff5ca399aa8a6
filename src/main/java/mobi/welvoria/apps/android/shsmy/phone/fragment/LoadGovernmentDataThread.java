/*
 * Fetches basic account info on a worker thread into fragment.params, then sends an empty message
 * with what 0 to the fragment's handler, which reads params on the handler's thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class LoadGovernmentDataThread extends Thread {
    LoadGovernmentDataThread(GovernmentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void run() {
        fragment.params = AccountService.getInstance().getBasicInfo();
        fragment.handler.sendEmptyMessage(0);
    }

    private final GovernmentFragment fragment;
}
