package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.view.View;

import com.welvoria.mobile.base.core.util.ToastUtil;

import mobi.welvoria.apps.android.shsmy.phone.adapater.PacketAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.user.UserService;

final class RedPacketLoadTask extends AsyncTask {
	final PacketActivity activity;
	boolean loading;

	RedPacketLoadTask(PacketActivity packetactivity) {
		activity = packetactivity;
		loading = false;
	}

	protected final Object doInBackground(Object aobj[]) {
		activity.packets = UserService.getInstance()
				.getPacketList();
		return null;
	}

	protected final void onPostExecute(Object obj) {
		// The result is always null here, since doInBackground returns null, so the cast to Void
		// cannot fail.
		super.onPostExecute((Void) obj);
		activity.progressDialog.dismiss();
		// A null list and an empty list take the same branch.
		if (activity.packets != null && activity.packets.size() > 0) {
			activity.packetAdapter = new PacketAdapter(activity,
					activity.packets);
			activity.packetList.setAdapter(activity.packetAdapter);
			activity.packetListLayout.setVisibility(View.VISIBLE);
			activity.packetImageLayout.setVisibility(View.GONE);
		}else{
			activity.packetListLayout.setVisibility(View.GONE);
			activity.packetImageLayout.setVisibility(View.VISIBLE);
			ToastUtil.makeText(activity, "您没有红包！", 1).show();
		}

	}

	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.setMessage("正在获取红包信息");
		activity.progressDialog.setIndeterminate(false);
		// The dialog cannot be cancelled, so the user waits until the load finishes.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();

	}
}
