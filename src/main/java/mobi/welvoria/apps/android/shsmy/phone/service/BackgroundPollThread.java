/*
 * Once started, runs the static ActionDataCache.fetchInteractions on this separate thread; the
 * constructor only stores the given ActionDataCache as owner.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class BackgroundPollThread extends Thread {
    final ActionDataCache owner;

    BackgroundPollThread(ActionDataCache actionDataCache) {
        super();
        owner = actionDataCache;
    }

    @Override
    public final void run() {
        ActionDataCache.fetchInteractions();
    }
}
