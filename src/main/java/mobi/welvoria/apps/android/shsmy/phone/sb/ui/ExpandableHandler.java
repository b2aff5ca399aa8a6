/*
 * Drives the Sb_expandable screen step by step, choosing its next static call from msg.what. 1, 2
 * and 3 start the object, flow and archive tasks. 4 dismisses the progress dialog and wires the
 * adapter and listeners, and 5 dismisses it with a network-failure toast. ExpandableMessageLoader
 * posts 1 or 5.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * 用于处理UI变更的Handler
 */
final class ExpandableHandler extends Handler {
    final Sb_expandable expandable;

    ExpandableHandler(Sb_expandable owner) {
        expandable = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Sb_expandable.startLoadObjectTask(expandable);
                break;
            case 2:
                // With no items, materialLabel keeps its previous value and the flow task starts
                // anyway.
                if (expandable.organList.isEmpty()) {
                    Sb_expandable.startLoadFlowTask(expandable);
                } else {
                    // 必要材料整理
                    for (int i = 0; i < expandable.organList.size(); i++) {
                        // The first item assigns rather than appends, which resets any earlier
                        // label. Example: ["A","B","C"] gives "A\nB\nC". A single item ["A"] gives
                        // "A\n", because the i == 0 branch wins over the last-item branch.
                        if (i == 0) {
                            expandable.materialLabel = expandable.organList.get(i) + "\n";
                        } else if (i == expandable.organList.size() - 1) {
                            expandable.materialLabel += expandable.organList.get(i);
                        } else {
                            expandable.materialLabel += expandable.organList.get(i) + "\n";
                        }
                    }
                    // 显示材料
                    Sb_expandable.startLoadFlowTask(expandable);
                }
                Log.i("message_cail", expandable.materialLabel + "*");
                break;
            case 3:
                Sb_expandable.startLoadArchiveTask(expandable);
                break;
            case 4:
                // 显示流程
                expandable.progressDialog.dismiss();
                Sb_expandable.setupAdapter(expandable);
                Sb_expandable.setupListeners(expandable);
                break;
            case 5:
                // 提示网络连接异常
                expandable.progressDialog.dismiss();
                Toast.makeText(expandable.context, "网络连接失败", Toast.LENGTH_LONG).show();
            // After the toast in case 5, control runs into default, which only breaks.
            default:
                break;
        }
    }
}
