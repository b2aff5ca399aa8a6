/*
 * Gives the payment list single-choice behaviour. A row click clears every item's checked flag,
 * checks the item tagged on the clicked row and redraws the list. It then forwards the click to
 * the adapter's optional listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;

final class PaymodeClickListener implements View.OnClickListener {
    final PaymodeAdapter adapter;

    PaymodeClickListener(PaymodeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Set Checked
        for (int k = 0; k < adapter.items.size(); k++) {
            adapter.items.get(k).setChecked(false);
        }

        // The tag is the PaymodeInfo set in getView. The forwarded listener runs after the new
        // check state is in place.
        PaymodeInfo clickedItem = (PaymodeInfo) v.getTag();
        clickedItem.setChecked(true);
        adapter.notifyDataSetChanged();

        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onClick(v);

        }

    }

}
