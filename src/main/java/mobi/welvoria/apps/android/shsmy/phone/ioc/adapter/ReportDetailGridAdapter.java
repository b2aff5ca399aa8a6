/*
 * Shows task attachments in a grid, each cell with the attachment's remarks and a square image
 * chosen by its type. For type "image", the file at the attachment's path is loaded and cropped to
 * a square as wide as the grid column. For "video" and "audio", fixed drawables are fitted into
 * the same square. AddTaskAttachment appends to the list passed to the constructor, so that list
 * must accept additions, and the grid must be told of the change afterwards. Holders cached in
 * view tags avoid repeat lookups on recycled cells.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ViewHolder;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class ReportDetailGridAdapter extends BaseAdapter {
    private final Context mContext;
    private List<TaskAttachment> attachments;
    private final LayoutInflater layoutInflater;

    /**
     * Keeps the caller's list itself, so later changes to it show up here once the grid refreshes.
     */
    public ReportDetailGridAdapter(Context context, List<TaskAttachment> values) {
        mContext = context;
        attachments = values;
        layoutInflater = LayoutInflater.from(context);
    }

    public void AddTaskAttachment(TaskAttachment att) {
        attachments.add(att);
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid draws nothing.
        return (this.attachments != null) ? this.attachments.size() : 0;
    }

    @Override
    public TaskAttachment getItem(int arg0) {
        return this.attachments.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup par) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(
                    R.layout.ioc_report_detail_grid_view_item, par, false);
            // Fresh cells get a holder once; recycled cells recover it from the tag below.
            viewHolder = new ViewHolder();
            viewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.text_view_report_entry);
            viewHolder.image1 = (ImageView) convertView
                    .findViewById(R.id.report_entry_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TaskAttachment attachment = getItem(position);
        if (attachment != null) {
            try {
                // Remarks are set before any image work, so they still show if image loading
                // fails.
                viewHolder.text1.setText(attachment.getRemarks());
                // The width is read in pixels for each cell; if the dimension resolves to 120 px,
                // every image is resized to 120 by 120.
                int columnWidth = Utils.getDimensionPixelSize(mContext, R.dimen.grid_column_width);
                // Types are checked in order. Any other type leaves the image view as it was, so a
                // recycled cell keeps its previous picture.
                if (StringUtils.isEqualText("image", attachment.getType())) {
                    // The stored path is wrapped in a file URI so Picasso reads the local file.
                    Uri resID = Uri.fromFile(new File(attachment.getFilePath()));
                    // centerCrop fills the whole square and trims the overflow, while the icons
                    // below use centerInside to fit whole within it.
                    Picasso.with(mContext).load(resID).resize(columnWidth, columnWidth)
                            .centerCrop().into(viewHolder.image1);
                } else if (StringUtils.isEqualText("video", attachment.getType())) {
                    Picasso.with(mContext).load(R.drawable.ioc_ic_grid_video_play)
                            .resize(columnWidth, columnWidth)
                            .centerInside().into(viewHolder.image1);
                } else if (StringUtils.isEqualText("audio", attachment.getType())) {
                    Picasso.with(mContext).load(R.drawable.ioc_ic_grid_audio)
                            .resize(columnWidth, columnWidth)
                            .centerInside().into(viewHolder.image1);
                }
            } catch (OutOfMemoryError e) {
                // Out-of-memory errors are logged and dropped, leaving the cell with whatever
                // image it already had.
                Log.d("BitmapFactory decodeFile error: ", e.getMessage());
            }
        }
        return convertView;
    }
}
