/*
 * Once started, runs the static ActionDataCache.fetchLast3Answers on this separate thread; the
 * constructor only stores the given ActionDataCache as owner.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class BackgroundSyncThread extends Thread {
    final ActionDataCache owner;

    BackgroundSyncThread(ActionDataCache actionDataCache) {
        super();
        owner = actionDataCache;
    }

    @Override
    public final void run() {
        ActionDataCache.fetchLast3Answers();
    }
}
