/*
 * Popup dismiss listener that forwards each dismissal to CommunitySelectActivity.clearPopupWindow,
 * so that reset runs however the popup closes, including explicit dismiss() calls.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CommunitySelectActivity


final class CommunitySelectDismissListener
	implements android.widget.PopupWindow.OnDismissListener
{

	public final void onDismiss()
	{
		CommunitySelectActivity.clearPopupWindow(activity);
	}

	final CommunitySelectActivity activity;

	CommunitySelectDismissListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
