/*
 * Displays directory entries in a grid, one cell per entry with its image and name. Each cell's
 * text and image views are found once at inflation and cached in a ViewHolder tag, so recycled
 * cells reuse them. Picasso loads each entry's resource id scaled to fit within 160 by 160 pixels.
 * A null list is treated as empty by getCount.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryEntry;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ViewHolder;

/**
 * Report Grid View Adapter.
 */
public class ReportGridAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Kept as the caller's list; items added to it appear after the grid refreshes.
     */
    private List<DirectoryEntry> attachments;
    private final LayoutInflater layoutInflater;

    public ReportGridAdapter(Context context, List<DirectoryEntry> values) {
        mContext = context;
        attachments = values;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (this.attachments != null) ? this.attachments.size() : 0;
    }

    @Override
    public DirectoryEntry getItem(int arg0) {
        return this.attachments.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position serves as the item id, so ids follow list order.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup par) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The parent is given only for layout params; attachToRoot false leaves adding the
            // view to the grid.
            convertView = layoutInflater.inflate(
                    R.layout.ioc_report_grid_view_item, par, false);
            viewHolder = new ViewHolder();
            viewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.text_view_report_entry);
            viewHolder.image1 = (ImageView) convertView
                    .findViewById(R.id.report_entry_image);
            // Stores the holder so the lookups above run once per inflated view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DirectoryEntry attachment = getItem(position);
        // A null entry leaves the recycled cell showing its earlier content.
        if (attachment != null) {
            try {
                // centerInside keeps the whole image visible within the 160 by 160 box without
                // cropping.
                Picasso.with(mContext).load(attachment.getResID()).resize(160, 160)
                        .centerInside().into(viewHolder.image1);
                viewHolder.text1.setText(attachment.getName());
            } catch (OutOfMemoryError e) {
                // If loading runs out of memory, the error is logged and the name is not set for
                // this cell.
                Log.d("BitmapFactory decodeFile error: ", e.getMessage());
            }
        }
        return convertView;
    }
}
