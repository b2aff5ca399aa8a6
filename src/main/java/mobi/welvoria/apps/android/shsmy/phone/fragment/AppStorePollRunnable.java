/*
 * Refreshes the app store data on a timer. Each run reschedules itself on the fragment's handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

final class AppStorePollRunnable implements Runnable {
    final AppStoreFragment fragment;

    AppStorePollRunnable(AppStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Fetches happen only while the fragment is resumed, but the timer keeps running either
        // way.
        if (this.fragment.resumed) {
            AppStoreFragment.fetchTopApps(
                    this.fragment, 20L);
            AppStoreFragment.fetchMonthApps(
                    this.fragment, 0L);
            AppStoreFragment.fetchAds(
                    this.fragment, 0L);
        }
        // Reposting itself here makes the loop repeat every blockInfoIntervalMs until the runnable
        // is removed from the handler.
        this.fragment.handler.postDelayed(this,
                AppConfig.blockInfoIntervalMs);
    }
}
