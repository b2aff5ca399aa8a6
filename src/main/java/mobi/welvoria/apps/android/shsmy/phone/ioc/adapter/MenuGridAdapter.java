/*
 * Renders a grid of directory categories, each cell showing a category's image and name. getView
 * inflates the item layout once per recycled cell and keeps its text and image views in a
 * ViewHolder stored as the cell's tag. Picasso then loads the category's resource id, scaled to
 * fit inside 160 by 160 pixels. The list passed in is used as is, and a null list gives a count of
 * zero.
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
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryCategory;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ViewHolder;

/**
 * Menu Grid Adapter for directory categories.
 */

public class MenuGridAdapter extends BaseAdapter {
    private final Context mContext;
    private List<DirectoryCategory> attachments;
    private final LayoutInflater layoutInflater;

    public MenuGridAdapter(Context context,List<DirectoryCategory> list) {
        mContext = context;
        attachments = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (this.attachments != null) ? this.attachments.size() : 0;
    }

    @Override
    public DirectoryCategory getItem(int arg0) {
        return this.attachments.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position serves as the item id.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup par) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the layout params resolve against
            // the grid without adding the view to it; the grid adds the returned view itself.
            convertView = layoutInflater.inflate(
                    R.layout.ioc_event_image_view_item, par, false);
            viewHolder = new ViewHolder();
            viewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.text_view_report_category);
            viewHolder.image1 = (ImageView) convertView
                    .findViewById(R.id.event_content_image);
            // The tag carries the holder, so a recycled cell skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DirectoryCategory attachment = getItem(position);
        // A null entry leaves the cell untouched, so a recycled cell keeps the picture and name it
        // showed before.
        if (attachment != null) {
            try {
                Picasso.with(mContext).load(attachment.getResID()).resize(160, 160)
                        .centerInside().into(viewHolder.image1);
                viewHolder.text1.setText(attachment.getName());
            } catch (OutOfMemoryError e) {
                Log.d("BitmapFactory decodeFile error: ", e.getMessage());
            }
        }
        return convertView;
    }
}
