/*
 * Backs a list of payment modes: getView inflates or reuses a row for each PaymodeInfo, fills its
 * icon, name, description and check mark, and stores the item as the row's tag. Each newly
 * inflated row gets the one shared PaymodeClickListener, which reads that tag to decide which item
 * becomes checked. Selection state lives in the items' checked flags, and getView only reflects
 * it.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public final class PaymodeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter's own list, filled by addAll. It is package-visible so PaymodeClickListener can
     * walk it and reset the checked flags.
     */
    List<PaymodeInfo> items = new ArrayList<PaymodeInfo>();
    /**
     * Read by PaymodeClickListener after it has updated the selection. When null, no extra
     * callback runs.
     */
    View.OnClickListener onItemClickListener;

    private ImageView payIconView;
    private TextView nameView;
    private TextView descView;
    private ImageView checkedView;
    /**
     * A single listener instance is attached to every inflated row.
     */
    private PaymodeClickListener payModeListener = new PaymodeClickListener(this);

    /**
     * A null list leaves the adapter empty.
     */
    public PaymodeAdapter(Context context, List<PaymodeInfo> items) {
        this.context = context;
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * A null argument is ignored and the current items stay. A non-null list replaces the contents
     * and redraws the list.
     */
    public final void setItems(List<PaymodeInfo> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the item.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            PaymodeInfo currItem = items.get(position);

            // The click listener is attached only when a row is inflated. Recycled rows already
            // carry it.
            if (view == null) {
                view = View.inflate(context, R.layout.item_billpaymode, null);
                view.setOnClickListener(payModeListener);
            }

            payIconView = (ImageView) view.findViewById(R.id.imgv_payicon);
            nameView = (TextView) view.findViewById(R.id.txtv_billTypeName);
            descView = (TextView) view.findViewById(R.id.txtv_billTypeDesc);
            checkedView = (ImageView) view.findViewById(R.id.btnbillchecked);

            String iconUrl = currItem.getImg();

            if (payIconView != null) {
                if (iconUrl != null && iconUrl.length() > 0) {
                    ImageCache.displayImage(context, payIconView, iconUrl);
                }
            }
            String desc = currItem.getDesc();
            // A null description is shown as empty text.
            if (desc == null) {
                desc = "";
            }

            nameView.setText(currItem.getName());
            descView.setText(desc);

            if (currItem.isChecked()) {
                checkedView.setVisibility(View.VISIBLE);
            } else {
                checkedView.setVisibility(View.GONE);
            }

            // PaymodeClickListener reads this tag to find the clicked item. It is reset on every
            // bind because recycled rows show different items.
            view.setTag(currItem);
            return view;
        } catch (Exception ex) {

        }

        return view;

    }

}
