/*
 * Background thread that fetches the detail map for one block by its app id and sends it to the
 * handler it was given as message code 1. BlockViewHandler reads such a map from obj without
 * checking the code.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BlockService;

final class LoadBlockThread extends Thread {
    private final BlockInfo block;
    private final Handler handler;

    final MyPortalFragment fragment;

    LoadBlockThread(MyPortalFragment myPortalFragment, BlockInfo block, Handler handler) {
        super();
        fragment = myPortalFragment;
        this.block = block;
        this.handler = handler;
    }

    @Override
    public final void run() {
        BlockService.getInstance();
        Map<String, Object> objects = BlockService.fetchBlockSubtitle(block.getAppid());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = objects;
        // Nothing here checks the result, so a null map is delivered as it is.
        handler.sendMessage(msg);
    }
}
