/*
 * Builds a report screen where the user types a description and attaches photos, picked files,
 * videos or audio recordings, then hands the finished Task to TaskDataService. onCreate wires the
 * views, loads the reporter's identity and last known location from shared preferences, and sets
 * up a grid showing the attachments. Each capture button starts another activity with its own
 * request code, and onActivityResult turns the returned path into a CustomGallery entry in dataT,
 * which is mirrored into the grid adapter. On submit, createAndSendTask turns the description and
 * every non-blank path in dataT into a Task. onSendClick then adds the location, starts the
 * service and closes the screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.User;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.UserShmail;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.TaskDataService;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.LogUtil;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.ioc.widget.pick.CustomGallery;
import mobi.welvoria.apps.android.shsmy.phone.ioc.widget.pick.GalleryAdapter;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class ReportActivity extends SherlockFragmentActivity {
	private static final String TAG = LogUtil.makeLogTag(ReportActivity.class);
	/**
	 * Not read anywhere in the shown code.
	 */
	String action;
	private ActionBar mActionBar;
	private ImageButton pickPhotographButton, pickImageButton, pickVideoButton,
			pickAudioButton;

	private TextView mUserName, reportDate, reportPlace;
	private Button reprotButton;
	public SharedPreferences preferences;
	/**
	 * Filled from the "locData" preferences in initTextViews and copied onto the Task in
	 * onSendClick; it stays empty when no address was saved.
	 */
	private String mCurrentAddress = "";
	private String mLatitude, mLongitude;
	EditText mEditTaskDetail;
	ViewSwitcher viewSwitcher;
	ImageLoader imageLoader;
	UserShmail mUserSH;
	ReportReceiver reportReceiver;

	GridView mGridView;
	GalleryAdapter adapter;
	Handler handler;
	GridView gridGallery;

	/**
	 * Returns null when validateForm rejects a blank description, so callers must check for null
	 * before sending. Otherwise it stamps the creator from the "preference_user_id" preference (2
	 * when the key is absent), uses one Date for both create and update times, and builds one
	 * TaskAttachment per dataT entry. For example, dataT paths {"/x/a.jpg", ""} give one
	 * attachment, because StringUtils.isNotBlank rejects the empty entry.
	 */
	final Task createAndSendTask() {
		Task task = null;
		if (validateForm()) {
			task = new Task();
			Long userId = PreferenceHelper.getInstance(this).getLong(
					"preference_user_id", 2L);
			Date createDate = new Date();
			task.setName(Utils.getTaskName());
			task.setDetail(mEditTaskDetail.getText().toString());
			task.setUpdateBy(new User(userId));
			task.setUserName(mUserSH.getUserName());
			task.setPassportid(mUserSH.getIdCard());
			task.setUploadUser(userId);
			task.setCreateDate(createDate);
			task.setUpdateDate(createDate);

			// Title and media type both come from the path, so an entry needs only sdcardPath set
			// to become an attachment.
			List<TaskAttachment> list = new ArrayList<TaskAttachment>();
			for (int i = 0; i < dataT.size(); i++) {
				String str = dataT.get(i).sdcardPath;
				if (StringUtils.isNotBlank(str)) {
					TaskAttachment attachment = new TaskAttachment();
					attachment.setTitle(Utils.getFileNameFromPath(str));
					attachment.setType(Utils.getMediaFileType(str));
					attachment.setFilePath(str);
					list.add(attachment);
				}
			}
			task.setAttachments(list);
			return task;
		}

		return task;
	}

	/**
	 * 初始化gridview
	 */
	private void init() {
		handler = new Handler();
		gridGallery = (GridView) findViewById(R.id.grid_view_report_event);
		gridGallery.setFastScrollEnabled(true);
		adapter = new GalleryAdapter(getApplicationContext(), imageLoader);
		adapter.setMultiplePick(false);
		gridGallery.setAdapter(adapter);
		// Tapping a thumbnail opens the file in whatever app handles its type, and does nothing if
		// the file no longer exists on disk.
		gridGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				String path = adapter.getItem(position).sdcardPath;
				File file = new File(path);
				if (file.exists()) {
					Uri uri = Uri.fromFile(file);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					String type = "*/*";
					MimeTypeMap mime = MimeTypeMap.getSingleton();
					String extension = MimeTypeMap.getFileExtensionFromUrl(path);
					if (mime.hasExtension(extension)) {
						type = mime.getMimeTypeFromExtension(MimeTypeMap
								.getFileExtensionFromUrl(path));
					} else if (Utils.SUPPORT_DOC.containsKey(extension)) {
						type = Utils.SUPPORT_DOC.get(extension);
					}
					intent.setDataAndType(uri, type);
					// FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		});
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		// Child 1 is shown until the multi-pick result switches to child 0 in onActivityResult.
		viewSwitcher.setDisplayedChild(1);
	}

	/**
	 * 初始化四个功能按钮（相机拍照、相机摄影、取文件、录音）及上报按钮
	 */
	private void initButtons() {
		pickPhotographButton
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// The output file is created before launch and its path kept in
						// mCurrentPath[0], because onActivityResult reads the photo from that
						// remembered path. If creating the file throws, the slot is cleared and
						// the camera starts without EXTRA_OUTPUT.
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						try {
							File file = Utils.setUpPhotoFile();
							mCurrentPath[0] = file.getAbsolutePath();
							intent.putExtra(MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(file));
						} catch (IOException e) {
							e.printStackTrace();
							mCurrentPath[0] = "";
						}

						startActivityForResult(intent,
								CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
					}
				});

		pickImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(
						"com.belvalin.ioc.mobile.ACTION_MULTIPLE_PICK");
				// Request code 200 is handled in onActivityResult, which reads the "all_path"
				// string array from the result.
				startActivityForResult(intent, 200);
			}
		});

		pickVideoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(
						"mobi.welvoria.apps.android.shsmy.phone.MediaStore.RECORD_VIDEO");
				startActivityForResult(intent,
						CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);
			}
		});

		pickAudioButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(
						"mobi.welvoria.apps.android.shsmy.phone.MediaStore.RECORD_SOUND");
				// Sets the maximum size, in bytes, of the recording through MediaStore's max-bytes
				// extra; the recording activity is expected to read it.
				intent.putExtra(MediaStore.Audio.Media.EXTRA_MAX_BYTES, 2095104L);
				intent.putExtra("android.intent.extra.screenOrientation", 4);
				startActivityForResult(intent,
						CAPTURE_AUDIO_ACTIVITY_REQUEST_CODE);
			}
		});

		reprotButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This toast fires for a whitespace-only description; createAndSendTask then runs
				// validateForm, which checks the description again.
				if ("".equals(mEditTaskDetail.getText().toString().trim())) {
					Toast.makeText(ReportActivity.this,
							R.string.msg_required_task_name, Toast.LENGTH_SHORT)
							.show();
				}
				Task task = createAndSendTask();
				if (task != null) {
					onSendClick(task);
				}
			}
		});
	}

	private void initImageLoader() {
		// Thumbnails are cached on disc, stretched to the exact target size and decoded as
		// RGB_565, which uses two bytes per pixel. The memory cache uses weak references, so the
		// system may reclaim cached bitmaps under memory pressure.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).defaultDisplayImageOptions(defaultOptions)
				.memoryCache(new WeakMemoryCache()).build();
		// ImageLoader is a process-wide singleton; init must run before the adapter built in
		// init() loads images.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	/**
	 * 设置上报代理人信息
	 */
	@SuppressLint("SimpleDateFormat")
	private void initTextViews() {
		// Depends on getUserInfo having filled mUserSH first, which onCreate ensures.
		mUserName.setText(mUserSH.getUserName());
		SimpleDateFormat ft = new SimpleDateFormat("yyyy.MM.dd");
		reportDate.setText(ft.format(new Date()) + "");
		// This reassigns the shared preferences field that getUserInfo pointed at "userShMail".
		// Coordinates default to the string "0.0" and are stored as strings, not parsed.
		preferences = getSharedPreferences("locData", Context.MODE_PRIVATE);
		mCurrentAddress = preferences.getString("mCurrentAddress", "");
		mLatitude = preferences.getString("latitude", "0.0");
		mLongitude = preferences.getString("longitude", "0.0");
		reportPlace.setText(mCurrentAddress);
	}

	public static ReportActivity newInstance(int index) {
		ReportActivity reportFragment = new ReportActivity();
		return reportFragment;
	}

	/**
	 * Shows the required-description toast and returns false when the text is empty or blank, and
	 * returns true otherwise.
	 */
	private boolean validateForm() {
		boolean result = false;
		if (StringUtils.isBlank(mEditTaskDetail.getText().toString())) {
			Toast.makeText(this, R.string.msg_required_task_name,
					Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}

	public void getUserInfo() {
		// Each field falls back to a placeholder value when its key is missing, so mUserSH is
		// never null after this call.
		preferences = getSharedPreferences("userShMail", Context.MODE_PRIVATE);
		mUserSH = new UserShmail();
		mUserSH.setIdCard(preferences.getString("userShMail_idCard", "0000"));
		mUserSH.setName(preferences.getString("userShMail_name", "name"));
		mUserSH.setUserName(preferences.getString("userShMail_userName",
				"userName"));
		mUserSH.setSuccess(preferences.getString("userShMail_success",
				"success"));
	}

	/**
	 * Slots by capture kind: 0 is the camera photo, 1 is the video, 2 is the audio.
	 */
	String[] mCurrentPath = { "", "", "" };
	/**
	 * These values, and 200 for multi-pick, tell onActivityResult which launcher a result came
	 * from.
	 */
	int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 256, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 512,
			CAPTURE_AUDIO_ACTIVITY_REQUEST_CODE = 768;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// In every branch a cancelled or failed result (anything but RESULT_OK) is ignored, and
		// each success appends to dataT and then passes the whole list to the adapter.
		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// The stored path is replaced by the path Utils.scaleThubmFile returns, so later
				// steps use that returned file.
				mCurrentPath[0] = Utils.scaleThubmFile(this, mCurrentPath[0]);
				Utils.getThubmFile(this, mCurrentPath[0]);
				CustomGallery item = new CustomGallery();
				item.sdcardPath = mCurrentPath[0]; 
				dataT.add(item);
				adapter.addAll(dataT);
				// Broadcasts a media scan so the new photo becomes visible to other apps through
				// the media store.
				sdScan(mCurrentPath[0]); 
			}
		} else if (requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// The video path comes from the result's "data" string extra, not from getData().
				mCurrentPath[1] = intent
						.getStringExtra("data");
				Utils.getThubmFile(this, mCurrentPath[1]);
				CustomGallery item = new CustomGallery();
				item.sdcardPath = mCurrentPath[1]; 
				dataT.add(item);
				adapter.addAll(dataT);
			}
		} else if (requestCode == CAPTURE_AUDIO_ACTIVITY_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				String[] projection = { MediaStore.Audio.Media.DATA,
						MediaStore.Audio.Media._ID,
						MediaStore.Audio.Media.TITLE,
						MediaStore.Audio.Media.MIME_TYPE, };

				// Audio results carry no path, so the path is taken from the media store. Rows are
				// sorted by DATE_ADDED ascending, so moveToLast selects the most recently added
				// audio file. An empty result adds nothing.
				Cursor cursor = getContentResolver().query(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null,
						null, MediaStore.Audio.Media.DATE_ADDED);

				int files_0 = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
				int files_1 = cursor
						.getColumnIndex(MediaStore.Audio.Media._ID);
				cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
				cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);

				if (cursor.moveToLast()) {
					mCurrentPath[2] = cursor.getString(files_0);
					cursor.getString(files_1);
					Utils.getThubmFile(this, mCurrentPath[2]);
					CustomGallery item = new CustomGallery();
					item.sdcardPath = mCurrentPath[2]; 
					dataT.add(item);
					adapter.addAll(dataT);
				}
			}
		} else if(requestCode == 200){
			if (resultCode == RESULT_OK) {
				String[] all_path = intent.getStringArrayExtra("all_path");
	            // A RESULT_OK intent must carry "all_path", since the loop iterates the array
	            // directly.
	            for (String string : all_path) {
	            	CustomGallery item = new CustomGallery();
	            	item.sdcardPath=string;
	            	dataT.add(item);
	            }
	            // Switches the ViewSwitcher to child 0 once picked files arrive; the other result
	            // branches leave it unchanged.
	            viewSwitcher.setDisplayedChild(0);
	            adapter.addAll(dataT);
			}
		}
	}
	
	 /**
	  * Holds one attachment per grid item, in grid order; createAndSendTask builds attachments
	  * from this list, not from the adapter.
	  */
	 ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();
	FileOutputStream outputStream = null; 
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result=false;
		// The same index is removed from dataT and from the adapter so both stay aligned.
		// Otherwise a later delete or send would act on the wrong attachment.
		if (item.getItemId() == R.id.action_delete) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			int index = (int) info.position;
			dataT.remove(index);
			adapter.remove(index);
			result= true;
		} else {
			result= super.onContextItemSelected(item);
		}
		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here: the buttons are found before initButtons attaches listeners,
		// getUserInfo runs before initTextViews reads mUserSH, and initImageLoader runs before
		// init hands the loader to the adapter.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ioc_activity_dialog_report);
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayUseLogoEnabled(true);

		mEditTaskDetail = (EditText) findViewById(R.id.activity_edit_report_detail);
		pickPhotographButton = (ImageButton) findViewById(R.id.activity_pick_photograph_button);
		pickImageButton = (ImageButton) findViewById(R.id.activity_pick_pictures_button);
		pickVideoButton = (ImageButton) findViewById(R.id.activity_pick_video_button);
		pickAudioButton = (ImageButton) findViewById(R.id.activity_pick_audio_button);
		reprotButton = (Button) findViewById(R.id.btn_report_now);
		initButtons();
		mUserName = (TextView) findViewById(R.id.textview_activity_report_user_name);
		reportDate = (TextView) findViewById(R.id.textview_activity_report_date);
		reportPlace = (TextView) findViewById(R.id.textview_activity_report_location);

		getUserInfo();
		initImageLoader();
		init();
		initTextViews();

		// Must come after init(), which assigns gridGallery.
		registerForContextMenu(gridGallery);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Provides the action_delete item handled in onContextItemSelected.
		getMenuInflater().inflate(
				R.menu.ioc_context_menu_report_item, menu);
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		// The home (up) button closes the screen; the method still returns false for this case.
		case android.R.id.home:
			result = false;
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Setting the field to null after unregistering means a second onPause does not unregister
		// the receiver again.
		if (reportReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					reportReceiver);
			reportReceiver = null;
		}
		super.onPause();
	}

	public void onSendClick(Task task) {
		// Location fields are read from preferences in initTextViews.
		task.setLocation(mCurrentAddress);
		task.setLatitude(mLatitude);
		task.setLongitude(mLongitude);
		Intent intent = new Intent(this, TaskDataService.class);
		// The whole Task is passed as an intent extra under "TASK_SERVICE_DATA". finish() runs
		// right after the service starts, so the activity itself does not wait for the upload.
		intent.putExtra("TASK_SERVICE_DATA", task);
		startService(intent);
		finish();
		setSupportProgressBarIndeterminateVisibility(true);
	}
	
	public void sdScan(String pathFile) {
	    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +pathFile)));
	 }

	/**
	 * Reflects send progress carried in broadcasts on the activity's progress indicator and
	 * toasts.
	 */
	public class ReportReceiver extends BroadcastReceiver {

		private final ReportActivity activity;

		private ReportReceiver(final ReportActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The status is an R.id value carried under the ACTION extra key and defaults to 0,
			// which matches no branch. Error and complete show a toast and hide the spinner,
			// started shows the spinner, and connecting and writing change nothing.
			int status = intent.getIntExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
			if (status == R.id.action_status_error) {
				Toast.makeText(activity, R.string.msg_error_get_event, Toast.LENGTH_SHORT).show();
				activity.setSupportProgressBarIndeterminateVisibility(false);
			} else if (status == R.id.action_status_complete) {
				Toast.makeText(activity, R.string.msg_send_task_success, Toast.LENGTH_SHORT).show();
				activity.setSupportProgressBarIndeterminateVisibility(false);
			} else if (status == R.id.action_status_started) {
				activity.setSupportProgressBarIndeterminateVisibility(true);
			} else if (status == R.id.action_status_connecting) {
			} else if (status == R.id.action_status_writing) {
			}
		}
	}

}
