/*
 * Lists tasks, showing each task's detail text, formatted creation date, a thumbnail and a
 * send-status label. A placeholder bitmap decoded from the empty drawable stands in for tasks with
 * no attachment image, and it is decoded again if it is ever null. Alongside the tasks, the
 * adapter holds a selection map from position to boolean, filled with false for each position at
 * construction; callers read or replace it through getSelectedMap and setSelectedMap. removeItem
 * changes only the task list, not the map.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ViewHolder;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

/**
 * Task List Adapter.
 */
@SuppressLint("UseSparseArrays")
public class TasksListAdapter extends BaseAdapter {

    /**
     * Tag used when logging each row's status.
     */
    private static final String TAG = TasksListAdapter.class.getSimpleName();
    private final Context mContext;
    private final LayoutInflater layoutInflater;

    private List<Task> events;
    /**
     * Decoded once in the constructor and shared by every row that has no attachment image.
     */
    private Bitmap noimage;
    // 记录各项的选中状态
    private HashMap<Integer, Boolean> selectedMap;

    public TasksListAdapter(Context context, List<Task> values) {
        mContext = context;
        events = values;
        layoutInflater = LayoutInflater.from(context);
        // Decoding here means the first rows drawn need not decode the placeholder themselves.
        noimage = Utils.decodeBitmapSampleFile(
                mContext.getResources(),
                R.drawable.ioc_ic_empty);

        selectedMap = new HashMap<Integer, Boolean>();
        // Must follow the map's creation, because initDate writes into it through getSelectedMap.
        initDate();
    }

    // 初始化 默认都为未选择
    private void initDate() {
        // Three tasks, for example, give keys 0, 1 and 2, each mapped to false.
        for (int i = 0; i < events.size(); i++) {
            getSelectedMap().put(i, false);
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return (this.events != null) ? this.events.size() : 0;
    }

    @Override
    public Task getItem(int arg0) {
        return this.events.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Returns the live map, so edits made by callers change the adapter's selection state
     * directly.
     */
    public HashMap<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup par) {
        ViewHolder viewHolder;
        if (convertView == null) {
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
        Task task = getItem(position);

        if (task != null) {
            viewHolder.text1.setText(task.getDetail());
            viewHolder.text2.setText(Utils.formatDateString(task.getCreateDate()));

            if (StringUtils.isBlank(task.getDisplayAttachImage())) {
                // The placeholder is decoded again here if the constructor's decode gave null.
                if (noimage == null) {
                    noimage = Utils.decodeBitmapSampleFile(
                            mContext.getResources(),
                            R.drawable.ioc_ic_empty);
                }
                viewHolder.image1.setImageBitmap(noimage);

            } else {
                try {
                    // If decoding runs out of memory, the error is logged and a recycled row keeps
                    // the image it had before.
                    Bitmap mBitmap = Utils.getThubmFile(mContext, task.getDisplayAttachImage());
                    viewHolder.image1.setImageBitmap(mBitmap);
                } catch (OutOfMemoryError e) {
                    Log.d("BitmapFactory decodeFile error: ", e.getMessage());
                }
            }

            // Status "9" or a blank status shows as failed, "0" as sent, and "3" as sending. Any
            // other value leaves text3 unchanged, so a recycled row keeps its earlier label.
            if (StringUtils.isBlank(task.getStatus()) ||
                    StringUtils.isEqualText(task.getStatus(), "9")) {
                // 标识发送失败
                viewHolder.text3.setText(R.string.title_task_send_failed);
            } else if (StringUtils.isEqualText(task.getStatus(), "0")) {
                // 已经发送成功
                viewHolder.text3.setText(R.string.title_task_send_success);
            } else if (StringUtils.isEqualText(task.getStatus(), "3")) {
                // 正在发送
                viewHolder.text3.setText(R.string.title_task_send_sending);
            }

            // The null check keeps Log.d from being handed a null message.
            if (task.getStatus() != null) {
                Log.d(TAG, task.getStatus());
            }
        }
        return convertView;
    }

    public void removeItem(Task task) {
        // Removes the first task equal to the argument; selection entries keep their existing
        // position keys.
        events.remove(task);
    }

    public void setSelectedMap(HashMap<Integer, Boolean> selectedMap) {
        // Replaces the whole map object rather than merging into the current one.
        this.selectedMap = selectedMap;
    }
}
