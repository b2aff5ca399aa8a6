/*
 * Shows one report, identified by the eventId extra, together with its comment list. onCreate
 * starts two worker threads: one loads the report itself and hands it to a result handler, and the
 * other loads the first comment page through loadEvents. Each thread posts back to a handler on
 * the main looper, and handleResult merges comment pages into events, advances currentPage and
 * updates the list's refresh and load-more state.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.smxs.adapter.CommentAdapter;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Attachment;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.TaskComment2;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseFragmentActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;
import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

public class SMXS_ReportDetailActivity extends BaseFragmentActivity {
    private ImageView backButton = null;
    TextView detailText = null;
    LinearLayout attachmentLayout = null;
    TextView locationText = null;
    TextView usernameText = null;
    TextView dateText = null;
    PullToRefreshListView listView = null;
    private LinearLayout sendLayout = null;
    EditText sendEdit = null;
    CommentAdapter adapter = null;
    String eventId = null;
    /**
     * Passed to the adapter in onCreate and again by handleResult, which clears and refills this
     * same list.
     */
    List<TaskComment2> events = new ArrayList<TaskComment2>();
    /**
     * Request codes for loadEvents; handleResult compares against the same numbers written as
     * literals.
     */
    private final int firstPageCode = 100;
    private final int nextPageCode = 200;
    private final int refreshCode = 300;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    int pageSize = 10;
    int currentPage = 1;
    /**
     * loadEvents starts nothing while this is true.
     */
    boolean loading = false;
    private ActionListener refreshListener = new ReportDetailRefreshListener(this);
    private RetryListener loadMoreListener = new ReportDetailRetryListener(this);
    private View.OnClickListener itemClickListener = new NoOpClickListener(this);

    /**
     * The pageType travels with the thread and comes back to the handler, which is bound to the
     * main looper so results are applied on the UI thread.
     */
    final void loadEvents(final int pageType) {
        if (loading == false) {
            ReportListHandler resultHandler = new ReportListHandler(this, this.getMainLooper());
            ReportListLoadThread loaderThread = new ReportListLoadThread(this, pageType, resultHandler);
            loaderThread.start();
        }
    }

    /**
     * Puts paging back at the first page; handleResult does not do this itself when a refresh
     * clears the list.
     */
    static void resetPage(SMXS_ReportDetailActivity activity) {
        activity.currentPage = 1;
    }

    // 在工作线程中提交文本，结果交给主线程处理
    static void sendComment(SMXS_ReportDetailActivity activity, String content) {
        CommentInputHandler resultHandler = new CommentInputHandler(activity, activity.getMainLooper());
        new ReportTextLoadThread(activity, content, resultHandler).start();
    }

    /**
     * Applies one loaded page. For codes 100 and 300 the list is cleared and replaced, while other
     * codes append. For 100, 200 and 300, currentPage advances by one for each non-empty page and
     * an empty or missing page shows a toast instead; other codes neither advance nor toast.
     * Example with pageSize 10: a first page of 10 gives 10 events, currentPage 2 and more
     * available; a next page of 4 gives 14 events, currentPage 3 and no more.
     */
    static void handleResult(SMXS_ReportDetailActivity activity, List<TaskComment2> list, int what) {
        try {
            if (what == 300 || what == 100) {
                activity.events.clear();
            }
            if (list != null && list.size() > 0) {
                activity.events.addAll(list);
            }
            if (what != 100 && what != 300) {
                if (what == 200) {
                    // For a next page, a null list and an empty one get different messages.
                    if (list == null) {
                        ToastUtils.showToast(activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e!", Toast.LENGTH_LONG).show();
                    } else if (list.size() == 0) {
                        ToastUtils.showToast(activity, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86!", Toast.LENGTH_LONG).show();
                    } else {
                        activity.currentPage++;
                    }
                }
            } else if (list != null && list.size() != 0) {
                activity.currentPage++;
            } else {
                ToastUtils.showToast(activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e!", Toast.LENGTH_LONG).show();
            }
            activity.adapter.setComments(activity.events);
            activity.listView.setRefreshEnabled(true);
            // A next page decides hasMore by its own size, while a first page or refresh checks
            // the whole list, which after clearing holds only that page.
            if (what != 300 && what != 100) {
                activity.listView.setHasMore(list != null && list.size() >= activity.pageSize);
            } else {
                activity.listView.setHasMore(activity.events.size() >= activity.pageSize);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the header views from the task and adds one image view per attachment, appended after
     * any views the layout already holds; each view starts with a loading placeholder and keeps
     * the attachment URL in its tag. A null task changes nothing.
     */
    static void showDetail(SMXS_ReportDetailActivity activity, Task2 task) {
        if (task != null) {
            activity.detailText.setText(task.getDetail());
            activity.locationText.setText(task.getLocation());
            activity.usernameText.setText(task.getUsername());
            activity.dateText.setText(task.getDate());
            for (Attachment attachment : task.getAttachments()) {
                int size = activity.getResources().getDimensionPixelSize(R.dimen.grid_photo_matirx);
                ImageView imageView = new ImageView(activity);
                imageView.setBackgroundResource(R.drawable.ioc_ic_photo_loading);
                // Fixed width from the dimension resource, full height and weight 1, so any
                // leftover row width is shared equally.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
                imageView.setTag(attachment.getUrl());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                activity.attachmentLayout.addView(imageView);
            }
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Set by the list's item click listener as the task id in text form; null when the extra
        // is absent.
        eventId = intent.getStringExtra("eventId");
        setContentView(R.layout.smxs_activity_reportdetail);
        backButton = (ImageView) this.findViewById(R.id.btn_view_back);
        backButton.setOnClickListener(new BackClickListener(this));
        detailText = (TextView) this.findViewById(R.id.txtv_detail);
        attachmentLayout = (LinearLayout) this.findViewById(R.id.ll_attachment);
        locationText = (TextView) this.findViewById(R.id.txtv_location);
        usernameText = (TextView) this.findViewById(R.id.txtv_username);
        dateText = (TextView) this.findViewById(R.id.txtv_date);
        listView = (PullToRefreshListView) this.findViewById(R.id.listv_data);
        sendLayout = (LinearLayout) this.findViewById(R.id.ll_send);
        sendEdit = (EditText) this.findViewById(R.id.txtv_send);
        sendLayout.setOnClickListener(new CommentSubmitListener(this));
        sendEdit = (EditText) this.findViewById(R.id.txtv_send);
        adapter = new CommentAdapter(this, events);
        listView.setAdapterWithDate(adapter);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setRefreshEnabled(true);
        adapter.setOnItemClickListener(itemClickListener);
        // The report and its first comment page load in parallel, so their handlers may run in
        // either order.
        ReportResultHandler resultHandler = new ReportResultHandler(this, this.getMainLooper());
        ReportDetailLoadThread loaderThread = new ReportDetailLoadThread(this, resultHandler);
        loaderThread.start();
        loadEvents(this.firstPageCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
