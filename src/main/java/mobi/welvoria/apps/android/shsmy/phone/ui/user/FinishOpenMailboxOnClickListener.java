/*
 * Click handler that finishes the mailbox activity without setting a result, unlike
 * OpenMailboxTask's success path, which sets RESULT_OK.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishOpenMailboxOnClickListener   implements OnClickListener {
	final OpenUserMailboxActivity owner;
	FinishOpenMailboxOnClickListener(OpenUserMailboxActivity owner) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.finish();

	}
}
