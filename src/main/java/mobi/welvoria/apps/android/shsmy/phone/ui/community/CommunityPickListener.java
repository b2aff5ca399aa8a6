/*
 * Reacts to a tap on a community in the section list. It hides the keyboard, then shows a
 * confirmation dialog titled with the community's name. Join starts the join task through
 * JoinCommunityClickListener; Cancel clears activity.dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.app.AlertDialog;

import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItemListener;

final class CommunityPickListener implements SectionItemListener {

	final ChangeJionInCommunityActivity activity;
	
	CommunityPickListener(ChangeJionInCommunityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onSectionSelected(SectionItem item) {
		activity.inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		// A dialog is reused only while it is showing; otherwise a new one is built
		// for the newly tapped item.
		if (activity.dialog == null || !activity.dialog.isShowing()) {
			CommunityInfo info = (CommunityInfo) item.getData();
			// A null community name becomes an empty message rather than being passed to
			// setMessage.
			String name = "";
			if(null != info.getName()){
				name = info.getName();
			}
			activity.dialog = new AlertDialog.Builder(activity).setTitle("社区选择").setMessage(name)
					.setPositiveButton("加入", new JoinCommunityClickListener(this, info))
					.setNegativeButton("取消", new CancelDialogClickListener(this)).create();
		}
		// Calls show only when the dialog is not already on screen, so repeated taps do not show
		// it again.
		if (!activity.dialog.isShowing()) {
			activity.dialog.show();
		}
	}
	
}
