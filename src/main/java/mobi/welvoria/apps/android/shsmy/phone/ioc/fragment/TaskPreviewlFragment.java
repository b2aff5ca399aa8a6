/*
 * Shows one task for review, either a new task built from fragment arguments or a stored one
 * loaded from TaskDatabaseHelper by id, and lets the user send it. onCreateView picks the mode and
 * fills the task and attachment paths, onCreateOptionsMenu uses that mode to choose the menu, and
 * onResume passes the same task and paths to refreshViewContent to fill the views. Choosing the
 * send action calls createAndSendTask, which completes the shared task object and passes it to
 * TaskDataService through an Intent. The attachments field holds plain file paths, which become
 * TaskAttachment objects only at send time.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.adapter.ImageAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.TaskDatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.User;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.TaskDataService;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class TaskPreviewlFragment extends BaseFragment {
	// Request Code of camera capture
	protected static final int CASE_CAMERA = 2;
	// Request Code of Voice message Capture
	protected static final int RECORD_SOUND = 3;
	// Request Code when result received from Speech
	protected static final int RESULT_SPEECH = 1;

	/**
	 * Tag for the log line written when a grid item is tapped.
	 */
	static final String TAG = TaskPreviewlFragment.class.getSimpleName();

	ImageAdapter adapter;

	/**
	 * File paths of the attachments, shown in the image grid and sent with the task.
	 */
	private ArrayList<CharSequence> attachments;

	private TextView contentView;

	private TaskDatabaseHelper db;

	private GridView imageGridView;

	/**
	 * True for a new, unsaved task and false for one loaded from the database; onCreateView sets
	 * it on every call.
	 */
	private boolean isEditMode = true;

	private TextView locationTextView;

	private Task task;

	private TextView titleTextView;

	/**
	 * Fills in the task with the current user, dates and attachments and
	 * hands it to TaskDataService for upload.
	 */
	private Task createAndSendTask() {
		// When no user id has been stored under preference_user_id, the task is sent as user 2.
		Long uid = PreferenceHelper.getInstance(getActivity()).getLong(
				"preference_user_id", 2L);
		// A single Date is used so the create and update times match exactly.
		Date now = new Date();
		task.setUpdateBy(new User(uid));
		task.setUploadUser(uid);
		task.setName(Utils.getTaskName());
		task.setCreateDate(now);
		task.setUpdateDate(now);

		List<TaskAttachment> attachments = new ArrayList<TaskAttachment>();
		// Each path becomes a TaskAttachment whose title and media type both come from that same
		// path string.
		for (CharSequence s : this.attachments) {
			TaskAttachment ta = new TaskAttachment();
			ta.setTitle(Utils.getFileNameFromPath(s.toString()));
			ta.setType(Utils.getMediaFileType(s.toString()));
			ta.setFilePath(s.toString());
			attachments.add(ta);
		}

		task.setAttachments(attachments);

		// TaskDataService receives the task as an extra under the key TASK_SERVICE_DATA, so the
		// service has to read that exact key; the method returns the task object it filled in.
		Intent startServiceIntent = new Intent(getActivity(),
				TaskDataService.class);
		startServiceIntent.putExtra("TASK_SERVICE_DATA", task);
		getActivity().startService(startServiceIntent);
		return task;
	}

	/**
	 * Retrieve all Attachments from DB
	 */
	private ArrayList<CharSequence> getAttachmentsById(Long taskId) {
		// Only the file paths are kept, which gives stored tasks the same list form as the paths
		// passed in for a new task.
		ArrayList<CharSequence> attachments = new ArrayList<CharSequence>();
		for (TaskAttachment ta : db.getAllAttachmentsById(taskId)) {
			attachments.add(ta.getFilePath());
		}
		return attachments;
	}

	private void refreshViewContent(Task task,
			ArrayList<CharSequence> attachments) {
		// If the task is null, none of the views are filled and the grid gets no adapter.
		if (task != null) {
			locationTextView.setText(task.getLocation());
			contentView.setText(task.getDetail());
			// A new adapter is built on every resume, so the grid always shows the list that is
			// current at that moment.
			adapter = new ImageAdapter(getActivity(), attachments);
			imageGridView.setAdapter(adapter);
			imageGridView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent,
								View v, int position, long id) {
							Log.d(TAG,
									"On file click on file "
											+ adapter.getItem(position));
							String path = adapter.getItem(position).toString();
							File file = new File(path);
							// A tap on a path whose file no longer exists does nothing.
							if (file.exists()) {
								Uri uri = Uri.fromFile(file);
								Intent intent = new Intent(
										Intent.ACTION_VIEW);

								String mimetype = "*/*";
								MimeTypeMap mime = MimeTypeMap.getSingleton();
								String ext = MimeTypeMap
										.getFileExtensionFromUrl(uri
												.toString());
								if (mime.hasExtension(ext)) {
									mimetype = mime
											.getMimeTypeFromExtension(MimeTypeMap
													.getFileExtensionFromUrl(uri
															.toString()));
								} else {
									if (Utils.SUPPORT_DOC.containsKey(ext)) {
										mimetype = Utils.SUPPORT_DOC.get(ext);
									}
								}

								intent.setDataAndType(uri, mimetype);
								// Opens the viewer in its own task.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}
						}

					});
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first means only the items inflated below appear, and none are left over from
		// an earlier call.
		menu.clear(); 
		if(isEditMode){
			inflater.inflate(R.menu.ioc_action_task_preview,
					menu);
		} else{
			// a task without status or with the failed status "9" can be resent
			if(StringUtils.isBlank(task.getStatus()) || 
				StringUtils.isEqualText(task.getStatus(), "9") ){
				inflater.inflate(R.menu.ioc_action_task_preview_resend, menu);
			}
		}
		
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A missing id reads as 0, so that case is treated as a new task.
		setTitle(R.string.title_event_detail);
		View rootView = inflater.inflate(R.layout.ioc_task_preview, container,
				false);
		locationTextView = (TextView) rootView
				.findViewById(R.id.detail_event_location);
		contentView = (TextView) rootView
				.findViewById(R.id.detail_event_content);
		imageGridView = (GridView) rootView
				.findViewById(R.id.detail_event_image_grid_view);

		db = new TaskDatabaseHelper(getActivity());

		// getArguments() must not be null, because it is used right away.
		Bundle args = getArguments();
		long id = args.getLong("KEY_TASK_ID", 0);
		String content = args.getString("KEY_TASK_CONTENT");

		String location = args.getString("KEY_TASK_LOCATION");
		String lat = args.getString("KEY_TASK_LOCATION_LAT");
		String lng = args.getString("KEY_TASK_LOCATION_LONG");
		String status = args.getString("KEY_TASK_STATUS");
		
		
		// Starts empty; in the stored case the database result replaces it, and in the new case
		// the argument values are copied into it.
		task = new Task();

		if (id > 0) {
			task = db.getTask(id);
			attachments = getAttachmentsById(id);
			isEditMode = false;
		} else {
			attachments = args
					.getCharSequenceArrayList("KEY_TASK_ATTACHMENTS");
			isEditMode = true;
			task.setDetail(content);
			task.setLocation(location);
			task.setLatitude(lat);
			task.setLongitude(lng);
			task.setStatus(status);
		}
		// Without this call onCreateOptionsMenu would never run, and no send or resend item would
		// appear.
		setHasOptionsMenu(true);

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.action_task_send:
			createAndSendTask();
			handled = true;
			break;
		}
		// Items this fragment does not handle go on to BaseFragment.
		if (!handled)
			handled = super.onOptionsItemSelected(item);
		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The views are refilled on every resume, not only after onCreateView.
		refreshViewContent(task, attachments);
	}

}
