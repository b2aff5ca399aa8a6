/*
 * Handles the dialog's Join button by starting a JoinCommunityTask for the chosen community and
 * clearing activity.dialog, so the next pick builds a fresh dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;

final class JoinCommunityClickListener implements DialogInterface.OnClickListener {

	final CommunityPickListener listener;
	private final CommunityInfo info;
	
	JoinCommunityClickListener(CommunityPickListener listener, CommunityInfo info){
		this.listener = listener;
		this.info = info;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final JoinCommunityTask task = new JoinCommunityTask(listener.activity, info);
		// The task gets no arguments; the activity and community come through its constructor.
		String[] params = {};
		task.execute(params);
		listener.activity.dialog = null;
	}
	
}
