package mobi.welvoria.apps.android.shsmy.phone.ui.community;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// ChangeJionInCommunityActivity


final class ChangeDismissListener
	implements android.widget.PopupWindow.OnDismissListener
{

	public final void onDismiss()
	{
		// Delegates to a private activity method through the synthetic accessor once the popup
		// closes, whether by item choice or outside touch.
		ChangeJionInCommunityActivity.access$4100(activity);
	}

	final ChangeJionInCommunityActivity activity;

	ChangeDismissListener(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}
}
