/*
 * Click handler that shows a long toast asking the user to phone customer service, then opens the
 * dialer with a fixed number filled in.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class DialCustomerServiceOnClickListener implements OnClickListener {
	final Activity owner;
	DialCustomerServiceOnClickListener(Activity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View arg0) {
		Toast.makeText(owner, "请拨打市民云客服电话", Toast.LENGTH_LONG).show();
		Intent intent = new Intent();  
		// ACTION_DIAL only fills in the dialer and the user still places the call, so no call
		// permission is needed.
		intent.setAction(Intent.ACTION_DIAL);  
		intent.setData(Uri.parse("tel:4000000000"));           
		owner.startActivity(intent);  
	}
}
