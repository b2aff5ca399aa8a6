/*
 * Main-thread handler for the block list that LoadBlockListThread sends as message code 30. For
 * that code it hides the loading indicator, then stores and renders the list and requests each
 * block's details. Messages with any other code are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;

final class BlockListHandler extends Handler {
    final MyPortalFragment fragment;

    BlockListHandler(MyPortalFragment myPortalFragment, Looper looper) {
        super(looper);
        this.fragment = myPortalFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // The loading indicator is hidden before the null check, so a null list still ends the
        // loading state but keeps the previous blocks.
        if (message.what == 30) {
            fragment.hidePrimaryLoading();
            List<ArrayList<BlockInfo>> blocks = (List<ArrayList<BlockInfo>>) message.obj;
            if (blocks != null) {
                fragment.blocks = blocks;
                fragment.renderBlocks(blocks);
                fragment.loadBlockDetails(blocks, false);
                // Only while dataLoaded is unset does this call onBlocksLoaded and schedule
                // loadTask after blockInfoIntervalMs. Later lists are rendered without scheduling
                // another delayed task.
                if (!fragment.dataLoaded) {
                    fragment.onBlocksLoaded();
                    fragment.detailHandler.postDelayed(fragment.loadTask, AppConfig.blockInfoIntervalMs);
                }
            }
        }
    }
}
