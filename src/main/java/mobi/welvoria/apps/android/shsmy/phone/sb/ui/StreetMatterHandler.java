/*
 * Applies the outcome of StreetMatterLoadTask on the handler's thread: message 1 shows the loaded
 * matters in rightList and wires item clicks, message 2 shows a timeout toast, and both close the
 * loading dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.MatterAdapter;

final class StreetMatterHandler extends Handler {
    final Sb_street_matter_list owner;

    StreetMatterHandler(Sb_street_matter_list owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            //加载完成办事事项列表
            case 1:
                // The adapter is built from streetCodes, which the load task fills with each row's
                // affairsname.
                MatterAdapter adapter = new MatterAdapter(owner.context, owner.streetCodes);
                owner.rightList.setAdapter(adapter);
                owner.rightList.setOnItemClickListener(new StreetMatterItemClickListener(this));
                owner.dismissLoadingDialog();
                break;
            //网络连接超时
            case 2:
                owner.showToast("网络连接超时");
                owner.dismissLoadingDialog();
                break;

            default:
                break;
        }
    }

}
