/*
 * Background thread that fetches the grouped block list and sends it to the given handler as
 * message code 30, which is the code BlockListHandler acts on.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BlockService;

final class LoadBlockListThread extends Thread {
    private final Handler handler;
    final MyPortalFragment fragment;

    LoadBlockListThread(MyPortalFragment myPortalFragment, Handler handler2) {
        super();
        this.fragment = myPortalFragment;
        this.handler = handler2;
    }

    @Override
    public final void run() {
        BlockService.getInstance();
        // The result is sent even if it is null, leaving the null check to the receiver.
        List<ArrayList<BlockInfo>> blocks = BlockService.fetchBlockList();
        Message msg = new Message();
        msg.what = 30;
        msg.obj = blocks;
        handler.sendMessage(msg);
    }
}
