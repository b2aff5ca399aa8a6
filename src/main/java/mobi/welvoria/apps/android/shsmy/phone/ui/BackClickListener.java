/*
 * Click handler that closes CommunityNoticeDetailActivity by finishing it, without setting any
 * result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	final CommunityNoticeDetailActivity activity;

	BackClickListener(CommunityNoticeDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
