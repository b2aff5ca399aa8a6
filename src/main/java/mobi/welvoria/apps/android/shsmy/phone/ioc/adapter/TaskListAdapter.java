/*
 * Draws each reported event as a row showing its detail, formatted date and place, with one shared
 * placeholder image in every row. Recycled rows keep their looked-up views in a ViewHolder tag, so
 * findViewById runs only when a row is first inflated.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ViewHolder;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

/**
 * Report event list adapter: detail, date and place of each reported event. It keeps its own copy
 * of the rows; addList appends and clearList empties them.
 */
public class TaskListAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater layoutInflater;

    private final List<ReportEvent> events = new ArrayList<ReportEvent>();
    private Bitmap noimage;

    public TaskListAdapter(Context context, List<ReportEvent> values) {
        mContext = context;
        // A null list gives an empty adapter instead of failing.
        if (values != null) {
            events.addAll(values);
        }
        layoutInflater = LayoutInflater.from(context);
    }

    public void addList(List<ReportEvent> list) {
        // Unlike clearList, this does not call notifyDataSetChanged, so the caller must notify
        // after appending. A null list throws NullPointerException.
        events.addAll(list);
    }

    public void clearList() {
        events.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public ReportEvent getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not an event id, so it changes whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup par) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent here.
            convertView = layoutInflater.inflate(
                    R.layout.ioc_task_list_item, par, false);
            viewHolder = new ViewHolder();
            viewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.tasktext1);
            viewHolder.text2 = (TextView) convertView
                    .findViewById(R.id.tasktext2);
            viewHolder.text3 = (TextView) convertView
                    .findViewById(R.id.tasktext3);
            viewHolder.image1 = (ImageView) convertView
                    .findViewById(R.id.taskimage1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReportEvent event = getItem(position);
        viewHolder.text1.setText(event.getDetail());
        viewHolder.text2.setText(Utils.formatDateString(event.getCreateDate()));
        viewHolder.text3.setText(event.getLocation());
        // The placeholder is decoded once, when the first row is drawn, and is then reused for
        // every row.
        if (noimage == null) {
            noimage = Utils.decodeBitmapSampleFile(mContext.getResources(),
                    R.drawable.ioc_ic_empty);
        }
        viewHolder.image1.setImageBitmap(noimage);
        return convertView;
    }
}
