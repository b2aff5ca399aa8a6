/*
 * Once started, runs the static ActionDataCache.fetchActions on this separate thread; the
 * constructor only stores the given ActionDataCache as owner.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class BackgroundRefreshThread extends Thread {
    final ActionDataCache owner;

    BackgroundRefreshThread(ActionDataCache actionDataCache) {
        super();
        owner = actionDataCache;
    }

    @Override
    public final void run() {
        ActionDataCache.fetchActions();
    }
}
