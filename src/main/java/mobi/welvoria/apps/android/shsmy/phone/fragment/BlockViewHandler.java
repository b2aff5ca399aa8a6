/*
 * Handler bound to one block and its layout. Each message whose obj is a detail map is passed,
 * with that block and layout, to the fragment's static updateBlockDetail, whatever its what code.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;

final class BlockViewHandler extends Handler {
    private final LinearLayout layout;
    private final BlockInfo block;

    final MyPortalFragment fragment;

    BlockViewHandler(MyPortalFragment myPortalFragment, Looper looper, BlockInfo block, LinearLayout blockLayout) {
        super(looper);
        this.fragment = myPortalFragment;
        this.block = block;
        this.layout = blockLayout;
    }

    @Override
    public final void handleMessage(Message message) {
        Map<String, Object> map = (Map<String, Object>) message.obj;
        // A message without a map leaves the layout as it was.
        if (map != null) {
            MyPortalFragment.updateBlockDetail(map, block, layout);
        }
    }
}
