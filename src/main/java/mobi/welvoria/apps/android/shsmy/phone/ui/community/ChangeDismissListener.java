package mobi.welvoria.apps.android.shsmy.phone.ui.community;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// ChangeJionInCommunityActivity


final class ChangeDismissListener
	implements android.widget.PopupWindow.OnDismissListener
{

	public final void onDismiss()
	{
		// Clears the activity's popup reference once the popup
		// closes, whether by item choice or outside touch.
		ChangeJionInCommunityActivity.clearPopupWindow(activity);
	}

	final ChangeJionInCommunityActivity activity;

	ChangeDismissListener(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}
}
