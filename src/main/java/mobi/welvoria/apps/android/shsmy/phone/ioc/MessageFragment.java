/*
 * Shows report events near the device's current location in a pull-to-refresh list and opens a
 * detail screen when a row is tapped. onCreate takes the location from the application, saves the
 * address and coordinates to the "locData" preferences, registers a local broadcast receiver and
 * opens the report DAO. requestReportEvent turns the location into a bounding box in points, then
 * MessageTask fetches the visible tasks over HTTP in the background, saves each one to the
 * database and hands the array back on the UI thread to refreshViewContent, which rebuilds the
 * adapter. Pulling to refresh, resuming, or a completion broadcast each clear the adapter and the
 * shared static list before requesting again, so new results replace the old ones rather than
 * being appended to them.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.adapter.TaskListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.DatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class MessageFragment extends SherlockListFragment implements
		OnRefreshListener<ListView> {

	String TAG = MessageFragment.class.getName();

	CustomApplication app;

	/**
	 * Snapshot of the application's location taken in onCreate; while it is null,
	 * requestReportEvent sends no request and the list stays as it is.
	 */
	private MyLocationData locData = null;
	String mCurrentAddress = null;
	/**
	 * Starts true; onCreate sets it to false after saving the location, so an onResume that
	 * follows onCreate takes the branch that reloads the list.
	 */
	private boolean needLoc = true;

	public SharedPreferences preferences;
	PullToRefreshListView listView;
	TaskListAdapter listAdapter;
	/**
	 * Static, so every instance of this fragment shares it, and each onCreate replaces it; its
	 * order matches the displayed rows, which the click handlers rely on.
	 */
	static List<ReportEvent> mListReports;

	private SimpleAdapter adapter;
	CommonReceiver commonReceiver;

	/**
	 * Bounding box in millionths of a degree: top-left latitude, top-left longitude, bottom-right
	 * latitude, bottom-right longitude; written by requestReportEvent and read by MessageTask on
	 * its background thread.
	 */
	int[] points = new int[4];

	/**
	 * Used only when offline, to end the refresh animation after one second while leaving the list
	 * unchanged.
	 */
	private static final long REPORT_DELAY_MILLIS = 1000L;
	private DatabaseHelper databaseHelper = null;
	Dao<ReportEvent, Long> reportDao = null;

	/**
	 * Fetches the ORMLite helper on first use and caches it for the rest of this fragment's life.
	 */
	private DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(getActivity(),
					DatabaseHelper.class);
		}
		return databaseHelper;
	}

	/**
	 * Registered in onCreate for the BROADCAST action through the local broadcast manager and
	 * unregistered in onDestroy.
	 */
	public class CommonReceiver extends BroadcastReceiver {

		final MessageFragment fragment;

		CommonReceiver(MessageFragment fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			// An intent with no ACTION extra reads as 0; only action_status_complete triggers a
			// refresh, and every other value is ignored.
			int action = intent.getIntExtra(
					"mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
			if (action == R.id.action_status_complete) {
				fragment.refreshView();

			}

		}

	}

	/**
	 * Copies the array into a new mutable list in the same order; an empty array gives an empty
	 * list, and the array must not be null.
	 */
	private List<ReportEvent> getList(ReportEvent[] reports) {

		List<ReportEvent> list = new ArrayList<ReportEvent>();

		for (ReportEvent report : reports) {
			list.add(report);

		}

		return list;
	}

	// -- Refresh

	final void refreshView() {

		// A status of -1 counts as no network: the request is skipped and only the spinner is
		// stopped.
		if (Utils.checkNetworkStatus(getActivity()) == -1) {

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			}, REPORT_DELAY_MILLIS);

			return;
		}

		// Both are cleared so that setLocReports, which appends, starts from an empty list.
		if (null != listAdapter && 0 != listAdapter.getCount())
			listAdapter.clearList();
		if (null != mListReports && 0 != mListReports.size())
			mListReports.clear();

		requestReportEvent();

	}

	/**
	 * A null array means the fetch failed, because doInBackground returns null on any exception or
	 * when fewer than four points are given.
	 */
	final void refreshViewContent(ReportEvent[] visibleReport) {

		if (null == visibleReport) {
			Toast t = Toast.makeText(getActivity(),
					R.string.msg_error_get_event, Toast.LENGTH_SHORT);
			t.show();
			return;
		}

		setLocReports(visibleReport);
	}

	/**
	 * Chooses between a single placeholder row and the task list, depending on whether there is
	 * anything to show.
	 */
	private void setLocReports(ReportEvent[] visibleReport) {

		List<ReportEvent> reports = null;

		String[] from = { "textview_fragment2" };
		int[] to = { R.id.textview_fragment2 };

		List<Map<String, String>> reportsList = new ArrayList<Map<String, String>>();

		HashMap<String, String> item;

		// The placeholder is used only when the shared list is already empty and the response is
		// empty too.
		if (mListReports.size() == 0 && visibleReport.length == 0) {
			// Nothing to show: display the placeholder text row
			item = new HashMap<String, String>();
			item.put("textview_fragment2", getString(R.string.fragment_text));
			reportsList.add(item);
			adapter = new SimpleAdapter(getActivity(), reportsList,
					R.layout.ioc_fragment_message_none, from, to);
			listView.setAdapter(adapter);
		} else {

			// An empty response that arrives while rows are still listed leaves the current
			// adapter in place.
			if (null == mListReports || 0 == visibleReport.length)
				return;

			reports = getList(visibleReport);

			// New rows are appended to the shared list, and a new adapter is built over that same
			// list.
			mListReports.addAll(reports);
			listAdapter = new TaskListAdapter(getSherlockActivity(),
					mListReports);
			listView.setAdapter(listAdapter);

		}
		listView.onRefreshComplete();

	}

	// -- Events
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Log.i(TAG, "--------onActivityCreated");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		Log.i(TAG, "----------onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Matches the BROADCAST action with the default category; CommonReceiver decides what to
		// do from the intent's ACTION extra.
		IntentFilter commonReceiverIntentFilter = new IntentFilter(
				"mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
		commonReceiverIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);

		app = CustomApplication.getInstance();

		// If the application has no location yet, location is started and the values are read
		// again at once; if they are still null, no coordinates are saved and requestReportEvent
		// later sends nothing.
		if (needLoc) {

			this.locData = app.locationData;
			mCurrentAddress = app.addressText;
			if (this.locData == null) {
				app.initBaiduMap();
				app.startLocation();

				this.locData = app.locationData;
				mCurrentAddress = app.addressText;
			}

			preferences = getSherlockActivity().getSharedPreferences("locData",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();

			// Clearing first removes the coordinates from an earlier save, so they don't remain
			// when locData is now null.
			editor.clear();

			editor.putString("mCurrentAddress", mCurrentAddress);
			// Latitude and longitude are stored as strings, and only when a location is
			// present.
			if (this.locData != null) {
				editor.putString("latitude", new StringBuilder(String
						.valueOf(this.locData.latitude)).toString());
				editor.putString("longitude", new StringBuilder(String
						.valueOf(this.locData.longitude)).toString());
			}
			editor.putBoolean("needLoc", false);
			editor.commit();

			needLoc = false;
		}

		commonReceiver = new CommonReceiver(this);
		LocalBroadcastManager.getInstance(app).registerReceiver(commonReceiver,
				commonReceiverIntentFilter);

		Log.i(TAG, "--------onCreate");

		// If getting the DAO fails, reportDao stays null, createOrUpdate in MessageTask then
		// throws, and the task returns null, which shows the error toast.
		mListReports = new ArrayList<ReportEvent>();
		try {
			reportDao = getHelper().getReportEventDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ioc_fragment_message,
				container, false);

		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.report_list_view_round);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Log.d(TAG, "k" + position);

				if (Utils.checkNetworkStatus(getActivity()) != -1 && position > 0
						&& position <= mListReports.size()) {

					// The clicked row position is one ahead of its index in mListReports; the
					// header and the placeholder row open nothing. Rows are only opened while the
					// network check passes.
					ReportEvent event = mListReports.get(position - 1);
					Intent intent = new Intent(getActivity(),
							ReportDetailActivity.class);
					intent.putExtra("eventId", "" + event.getId());
					startActivity(intent);
				}

			}
		});
		// A pull gesture calls onRefresh, which runs the same path as refreshView.
		listView.setOnRefreshListener(this);

		return rootView;

	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "!!!onDestroy");
		// Pairs with the registration in onCreate, using the same application context.
		LocalBroadcastManager.getInstance(app).unregisterReceiver(commonReceiver);
		super.onDestroy();

	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Log.d(TAG, "k" + position);

		// This uses the same offset by one as the item click listener above; the header and the
		// placeholder row have no event and open nothing.
		if (position < 1 || position > mListReports.size()) {
			return;
		}
		ReportEvent event = mListReports.get(position - 1);
		Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
		intent.putExtra("eventId", "" + event.getId());

		startActivity(intent);

	}

	@Override
	public void onPause() {
		Log.d(TAG, "!!!onPause");

		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView();
	}

	@Override
	public void onResume() {
		Log.d(TAG, "!!!----------onResume");

		// When needLoc is false, which it is after every onCreate, each resume clears the list and
		// requests it again.
		if (needLoc) {
			super.onResume();

		} else {
			preferences = getSherlockActivity().getSharedPreferences("locData",
					Context.MODE_PRIVATE);

			if (preferences != null) {
				preferences.getBoolean("needLoc", true);
			}

			if (null != listAdapter && !listAdapter.isEmpty())
				listAdapter.clearList();
			if (null != mListReports && 0 != mListReports.size())
				mListReports.clear();

			requestReportEvent();

			super.onResume();
		}

	}

	public void requestReportEvent() {

		if (locData != null) {

            //当前的进度条状态
            getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);

            LatLng currentLatLng = new LatLng(locData.latitude, locData.longitude);

			// Half-spans in millionths of a degree: 64145 for latitude and 57424 for longitude.
			// For example, latitude 31.0 and longitude 121.0 give points of roughly 31064145,
			// 120942576, 30935855, 121057424.
			int vphv = 128290 / 2;
			int vphv1 = 57424;

			LatLng topleftpt = new LatLng((currentLatLng.latitude * 1E6 + vphv)
					/ 1E6, (currentLatLng.longitude * 1E6 - vphv1) / 1E6);
			LatLng bottomrightpt = new LatLng(
					(currentLatLng.latitude * 1E6 - vphv) / 1E6,
					(currentLatLng.longitude * 1E6 + vphv1) / 1E6);

			// The int cast truncates, so floating-point rounding can shift a value by one
			// millionth.
			points[0] = (int) (topleftpt.latitude * 1E6);
			points[1] = (int) (topleftpt.longitude * 1E6);
			points[2] = (int) (bottomrightpt.latitude * 1E6);
			points[3] = (int) (bottomrightpt.longitude * 1E6);

			// A new task is needed for each request, since an AsyncTask can run only once.
			new MessageTask(this).execute();
		}
	}

	/**
	 * Task untuk mendapatkan visible report
	 */
	class MessageTask extends AsyncTask<String, Void, ReportEvent[]> {

		private MultiValueMap<String, String> message;
		final MessageFragment fragment;

		MessageTask(MessageFragment fragment) {

			this.fragment = fragment;

		}

		@Override
		protected void onPreExecute() {
			message = new LinkedMultiValueMap<String, String>();

            try {

                // Any exception here, such as having no activity, is ignored, and the task still
                // runs.
                fragment.getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);

            } catch (Exception ex) {

            }

        }

		/**
		 * Sends the four points as query parameters of a secure URL from Utils; an array shorter
		 * than four gives null and sends no request.
		 */
		private ReportEvent[] getVisibleReport(int[] pts) {

			ReportEvent[] reports = null;

			Log.d("Reading: ", "Reading all eventHistory..");

			if (pts.length > 3) {
				String requestUrl = Utils
						.getSecureRequestURL(
								fragment.getActivity(),
								"/ops/task/getvisibletasks?topleftlat="
										+ pts[0] + "&topleftlng=" + pts[1]
										+ "&bottomrightlat=" + pts[2]
										+ "&bottomrightlng=" + pts[3]);

				final HttpHeaders reqHeaders = new HttpHeaders();
				final List<MediaType> acceptedMediaTypes = new ArrayList<MediaType>();
				acceptedMediaTypes.add(MediaType.APPLICATION_JSON);
				reqHeaders.setAccept(acceptedMediaTypes);
				final HttpEntity<Object> requestEntity = new HttpEntity<Object>(
						reqHeaders);

				// Each call builds its own template with 15-second connect and read timeouts, and
				// adds a Jackson converter that parses the JSON body into the array.
				final RestTemplate restTemplate = new RestTemplate();

				HttpComponentsClientHttpRequestFactory httpRequestFactory = new HttpComponentsClientHttpRequestFactory();
				httpRequestFactory.setReadTimeout(15000);
				httpRequestFactory.setConnectTimeout(15000);
				restTemplate.setRequestFactory(httpRequestFactory);

				restTemplate.getMessageConverters().add(
						new MappingJackson2HttpMessageConverter());

				// RestTemplate's default error handler throws on error status codes;
				// doInBackground catches that and returns null.
				ResponseEntity<ReportEvent[]> responseEntity = restTemplate
						.exchange(requestUrl, HttpMethod.GET, requestEntity,
								ReportEvent[].class);

				reports = responseEntity.getBody();
			}

			return reports;
		}

		@Override
		protected ReportEvent[] doInBackground(String... params) {

            try {

                // Each fetched report is saved or updated in the local database before the array
                // is returned; any network or database exception is logged and turned into null.
                ReportEvent[] reports = getVisibleReport(fragment.points);
                if (null != reports) {
                    for (ReportEvent report : reports) {
                        fragment.reportDao.createOrUpdate(report);

                    }

                }

                return reports;

            } catch (Exception e) {

                Log.e(fragment.TAG, e.getMessage(), e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ReportEvent[] visibleReport) {

            try {
                // Runs on the UI thread: it hides the spinner and then passes the result on; any
                // exception, for example after the fragment has been detached, is ignored.
                fragment.getSherlockActivity()
                        .setSupportProgressBarIndeterminateVisibility(false);

                fragment.refreshViewContent(visibleReport);

            } catch (Exception ex) {
            }
        }

    }

}
