/*
 * Once started, runs the static ActionDataCache.fetchSurveyInfo on this separate thread; the
 * constructor only stores the given ActionDataCache as owner.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class BackgroundUploadThread extends Thread {
    final ActionDataCache owner;

    BackgroundUploadThread(ActionDataCache actionDataCache) {
        super();
        owner = actionDataCache;
    }

    @Override
    public final void run() {
        ActionDataCache.fetchSurveyInfo();
    }
}
