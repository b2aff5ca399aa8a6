/*
 * Reacts to MatterListLoader on the thread the handler is bound to. Message 1 shows the loaded
 * list and wires its listeners, and message 2 shows a timeout toast. Both dismiss the progress
 * dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 事项列表处理程序
 */
final class MatterListHandler extends Handler {
	final Sb_matter_list activity;
	MatterListHandler(Sb_matter_list activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 加载完成
			Sb_matter_list.showMatterList(activity);
			Sb_matter_list.initListeners(activity);
			activity.progressDialog.dismiss();
			break;

		case 2:
			// 网络连接超时
			Toast toast = Toast.makeText(activity.context, "网络连接超时", Toast.LENGTH_LONG);
			toast.show();
			activity.progressDialog.dismiss();
			break;
		}
	}
}
