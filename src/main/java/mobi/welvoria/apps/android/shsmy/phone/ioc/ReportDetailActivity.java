/*
 * Shows one reported event and its comments, and lets the user add a comment; all the work is done
 * by background services. onCreate parses the event id and wires the attachment grid and the
 * comment list to adapters over two lists. It then registers a local receiver and starts both the
 * report fetch and the first comment page fetch. Results come back as broadcasts on one action,
 * and DetailReceiver picks by status id whether to refill a list or show a toast. Sending a
 * comment starts another service, whose completion broadcast triggers a fresh comment fetch.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.adapter.ReportDetailGridAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ioc.fragment.OnCommentSubmitListener;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskComment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.CommentFetchService;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.ReportEventFetchService;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.TaskCommentDataService;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

/**
 * One reported event: its detail, place, date and attachments, and its comments, with a field to
 * add one. The event id comes in the String extra "eventId".
 */
public class ReportDetailActivity extends SherlockFragmentActivity implements OnCommentSubmitListener {

	String eventId;
	private long taskId;
	private TextView contentText, locationText, dateText;
	private GridView attachmentGrid;
	private ListView commentList;
	private EditText commentEdit;
	/**
	 * Both lists are final and are handed to the adapters in onCreate. The show methods clear and
	 * refill them in place and then notify the adapter, instead of replacing them.
	 */
	private final List<TaskAttachment> attachments = new ArrayList<TaskAttachment>();
	private final List<Map<String, String>> comments = new ArrayList<Map<String, String>>();
	private ReportDetailGridAdapter gridAdapter;
	private SimpleAdapter commentAdapter;
	private DetailReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ioc_activity_dialog_report_detail);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.title_event_detail);

		eventId = getIntent().getStringExtra("eventId");
		// Long.parseLong throws NumberFormatException both for a missing extra and for text such
		// as "12a". Either case falls back to 0, and the services are then asked for id 0.
		try {
			taskId = Long.parseLong(eventId);
		} catch (NumberFormatException e) {
			taskId = 0;
		}

		contentText = (TextView) findViewById(R.id.textview_report_content);
		locationText = (TextView) findViewById(R.id.textview_report_location);
		dateText = (TextView) findViewById(R.id.textview_report_date);
		attachmentGrid = (GridView) findViewById(R.id.grid_view_report_detail_image);
		commentList = (ListView) findViewById(R.id.report_list_view_comment);
		commentEdit = (EditText) findViewById(R.id.edit_dialog_comment_event);
		Button sendButton = (Button) findViewById(R.id.send_comment);

		gridAdapter = new ReportDetailGridAdapter(this, attachments);
		attachmentGrid.setAdapter(gridAdapter);
		// Each comment row is a map whose keys user, date and content match, in order, the three
		// text views of the row layout.
		commentAdapter = new SimpleAdapter(this, comments, R.layout.ioc_fragment_comment_detail,
				new String[] { "user", "date", "content" },
				new int[] { R.id.textview_comment_user, R.id.textview_comment_date,
						R.id.textview_comment_content });
		commentList.setAdapter(commentAdapter);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendComment(commentEdit.getText().toString());
			}
		});

		// The receiver is registered before the fetches are started, so any result broadcast finds
		// it in place.
		receiver = new DetailReceiver();
		IntentFilter filter = new IntentFilter("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
		// A broadcast carrying a category other than the default one would not match this filter.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

		Intent report = new Intent(this, ReportEventFetchService.class);
		report.putExtra("KEY_REPORT_EVENT_ID", taskId);
		startService(report);
		requestComments();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so broadcasts that arrive after this point no
		// longer reach the receiver.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onUpdateError(int msgId) {
		Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
	}

	/** Asks CommentFetchService for the first page of the event's comments. */
	void requestComments() {
		Intent intent = new Intent(this, CommentFetchService.class);
		intent.putExtra("KEY_COMMENT_EVENT_ID", taskId);
		// The page number travels as the string "1", not as an int; this method only ever asks for
		// the first page.
		intent.putExtra("KEY_COMMENT_PAGE_NO", "1");
		startService(intent);
	}

	/** Hands a non-blank comment to TaskCommentDataService. */
	void sendComment(String text) {
		if (StringUtils.isBlank(text)) {
			onUpdateError(R.string.msg_send_comment_detail_null);
			return;
		}
		// The comment carries only the task id and the text. It travels as an intent extra, so
		// TaskComment must be Serializable or Parcelable.
		TaskComment comment = new TaskComment();
		comment.setTaskId(taskId);
		comment.setDetail(text);
		Intent intent = new Intent(this, TaskCommentDataService.class);
		intent.putExtra("TASK_SERVICE_COMMENT_DATA", comment);
		startService(intent);
		// The field is cleared as soon as the service starts, before any result. If sending then
		// fails, the user sees a toast but the typed text is already gone.
		commentEdit.setText("");
	}

	void showReport(Task task) {
		contentText.setText(task.getDetail());
		locationText.setText(task.getLocation());
		dateText.setText(Utils.formatDateString(task.getCreateDate()));
		attachments.clear();
		// A null attachment list leaves the grid empty instead of keeping the previous task's
		// images.
		if (task.getAttachments() != null) {
			attachments.addAll(task.getAttachments());
		}
		gridAdapter.notifyDataSetChanged();
	}

	void showComments(TaskComment[] list) {
		comments.clear();
		// A null array just empties the list. For example, two comments give two maps, each
		// holding a user, a formatted date and the content.
		if (list != null) {
			for (TaskComment comment : list) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("user", comment.getUserName());
				row.put("date", Utils.formatDateString(comment.getCreateDate()));
				row.put("content", comment.getDetail());
				comments.add(row);
			}
		}
		commentAdapter.notifyDataSetChanged();
	}

	/** Takes the results the fetch and send services broadcast. */
	class DetailReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The status is an R.id value carried in the ACTION extra. The default 0 is never a
			// resource id, so it matches no branch and the broadcast is ignored.
			int status = intent.getIntExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
			Bundle data = intent.getBundleExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA");
			// The success branches also need the bundle. A success status without one falls
			// through to the later checks, none of which can match, so nothing happens.
			if (status == R.id.get_report_successed && data != null) {
				Task task = (Task) data.getSerializable("FETCH_DATA_RESULT");
				if (task != null) {
					showReport(task);
				}
			} else if (status == R.id.get_report_failed) {
				onUpdateError(R.string.msg_error_get_event);
			} else if (status == R.id.get_comment_successed && data != null) {
				showComments((TaskComment[]) data.getSerializable("FETCH_COMMENT_DATA_RESULT"));
			} else if (status == R.id.get_comment_failed) {
				onUpdateError(R.string.msg_error_get_comment);
			} else if (status == R.id.action_comment_status_complete) {
				// Once a comment is sent, the first page is fetched again so that the new comment
				// appears.
				requestComments();
			} else if (status == R.id.action_status_error) {
				onUpdateError(R.string.msg_send_task_failed);
			}
		}
	}
}
