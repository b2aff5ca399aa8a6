/*
 * Polling step for block details. It reloads details unless the portal is refreshing, and it
 * re-posts loadTask after blockInfoIntervalMs only while dataLoaded is set, so clearing that flag
 * stops rescheduling from here.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

final class PollRunnable implements Runnable {
    final MyPortalFragment fragment;

    PollRunnable(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

	@Override
	public final void run() {
		if (fragment.refreshing == false)
			fragment.loadBlockDetails(fragment.blocks, false);
		
		if (fragment.dataLoaded)
			fragment.detailHandler.postDelayed(fragment.loadTask, AppConfig.blockInfoIntervalMs);
	}
}
