/*
 * Supplies report rows to an Android list, showing username, date, detail, location and up to
 * three thumbnail images per Task2. Like CommentAdapter, it copies the given list, inflates a row
 * only when there is no recycled view, tags each row with its report, and sends clicks through a
 * shared ReportClickListener to the listener from setOnItemClickListener. Thumbnails come from a
 * semicolon-separated string on the report, and each name becomes an image URL built by ApiClient
 * and loaded through ImageCache.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

/**
 * 任务适配器
 * 
 */
public final class ReportAdapter extends BaseAdapter {
    private Context context;
    private List<Task2> reports = new ArrayList<Task2>();
    View.OnClickListener itemClickListener;
    /**
     * One listener instance serves every row and reads the item listener only when a click
     * happens.
     */
    private View.OnClickListener innerClickListener = new ReportClickListener(this);

    /**
     * 初始化
     *
     * @param context
     * @param reports
     */
    public ReportAdapter(Context context, List<Task2> reports) {
        this.context = context;

        this.reports.clear();
        if (reports != null) {
            this.reports.addAll(reports);
        }
    }

    public final void setOnItemClickListener(View.OnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public final void setReports(List<Task2> reports) {
        // A null list is ignored and leaves the shown reports in place; an empty list clears them.
        if (reports != null) {
            this.reports.clear();
            this.reports.addAll(reports);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return reports.size();
    }

    @Override
    public final Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View item = view;
        try {
            Task2 report = reports.get(position);

            // Inflate and wire the click listener only for a fresh row; a recycled view keeps
            // both.
            if (item == null) {
                item = View.inflate(context, R.layout.smxs_item_report_item, null);
                item.setOnClickListener(innerClickListener);
            }

            // Re-tagged on each bind so a click on a recycled row refers to the report now shown
            // in it.
            item.setTag(report);

            TextView txtvUsername = (TextView) item.findViewById(R.id.txtv_username);
            TextView txtvDate = (TextView) item.findViewById(R.id.txtv_date);
            TextView txtvDetail = (TextView) item.findViewById(R.id.txtv_detail);
            TextView txtvLocation = (TextView) item.findViewById(R.id.txtv_location);
            // 影音图媒体
            ImageView imgvVideo = (ImageView) item.findViewById(R.id.imgv_video);
            ImageView imgvAudio = (ImageView) item.findViewById(R.id.imgv_audio);
            ImageView imgvPhoto = (ImageView) item.findViewById(R.id.imgv_photo);

            // With a null report, none of the row's text or images is rebound for this position.
            if (report != null) {
                txtvUsername.setText(report.getUsername());
                txtvDate.setText(report.getDate());
                txtvDetail.setText(report.getDetail());
                txtvLocation.setText(report.getLocation());

                String thumbnails = report.getThumbnails();
                // 影音图媒体
                imgvVideo.setVisibility(View.GONE);
                imgvAudio.setVisibility(View.GONE);
                imgvPhoto.setVisibility(View.GONE);
                // If the string fails StringUtils.isNotBlank, all three image views stay hidden.
                if (StringUtils.isNotBlank(thumbnails)) {
                    // Java's split drops trailing empty entries, so "a;b;" gives two names: the
                    // first two views become visible and imgvPhoto stays hidden.
                    String[] ts = thumbnails.split(";");
                    for (int i = 0; i < ts.length; i++) {
                        // Each name is appended to the thumbnail path, and ApiClient's buildUrl
                        // turns that path into the address passed to ImageCache.
                        String imgUrl = ApiClient.getInstance().buildUrl("/ops/taskfile/"
                            + "/thumbnail/" + ts[i]);

                        // Views are filled by position, not by media kind, and a fourth or later
                        // name gets a URL but is never displayed.
                        if (i == 0) {
                            ImageCache.displayImage(context, imgvVideo, imgUrl);
                            imgvVideo.setVisibility(View.VISIBLE);
                        } else if (i == 1) {
                            ImageCache.displayImage(context, imgvAudio, imgUrl);
                            imgvAudio.setVisibility(View.VISIBLE);
                        } else if (i == 2) {
                            ImageCache.displayImage(context, imgvPhoto, imgUrl);
                            imgvPhoto.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            return item;
        } catch (Exception e) {
        }

        return item;
    }
}
