/*
 * Click listener that reads a BlockInfo from the clicked view's tag and hands it to the fragment's
 * openBlock. A null view or a missing tag does nothing, and a tag of any other type throws
 * ClassCastException.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;

final class BlockClickListener implements View.OnClickListener {
    final MyPortalFragment fragment;

    BlockClickListener(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            BlockInfo block = (BlockInfo) view.getTag();
            if (block != null) {
                fragment.openBlock(block);
            }
        }
    }
}
