/*
 * Routes a view click to IDPhotoActivity.onBackPressed, so an on-screen back button behaves like
 * the system back key, including any override in the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class BackPressedClickListener implements View.OnClickListener
{
	final IDPhotoActivity activity;

	BackPressedClickListener(IDPhotoActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		this.activity.onBackPressed();
	}
}
