/*
 * Shows the current user's tasks as a paged pull-to-refresh list. Each request runs a
 * MineMessageTask that fetches one page as JSON for the stored passport id. Its result goes
 * through refreshViewContent into setLocReports, which merges new events into the static
 * mListReports and the TaskListAdapter, or shows a placeholder row when nothing is held. mPageNum
 * and isLast carry the paging state: a pull, a resume or a status-complete local broadcast resets
 * them to page 1 and clears both lists, while reaching the last row asks for the next page.
 * Tapping a row opens ReportDetailActivity with that event's id.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.app.Activity;
import android.app.Application;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.adapter.TaskListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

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

public class MineMessageFragment extends SherlockFragment implements
        OnRefreshListener<ListView> {
    Application app;
    String TAG = MineMessageFragment.class.getName();
    public SharedPreferences preferences;
    PullToRefreshListView listView = null;
    /**
     * Static: onCreate of any instance replaces it with a new empty list, and the item-click
     * handler indexes it by row position - 1.
     */
    static List<ReportEvent> mListReports;
    /**
     * Set once a page brings fewer than 10 events; while true, reaching the last row only shows a
     * toast and sends no request.
     */
    boolean isLast;
    /**
     * Page number sent as pageNo, starting at 1; every full reload sets it back to 1.
     */
    int mPageNum;
    private SimpleAdapter adapter;
    TaskListAdapter listAdapter;
    /**
     * Read in onCreate from shared preferences, "0" when none is stored, and sent as passportId.
     */
    String mPassportId;
    /**
     * Set when setLocReports creates a new TaskListAdapter, so the list view is pointed at it
     * once, after its rows are added.
     */
    private boolean isFirstLoading = false;
    CommonReceiver commonReceiver;
    /**
     * Wait in milliseconds before the refresh indicator is closed when a pull finds no network.
     */
    private static final long REPORT_DELAY_MILLIS = 1000;

    /**
     * Fetches one page off the main thread; mPageNum and mPassportId are read when doInBackground
     * runs, so the values at that moment are what gets sent.
     */
    class MineMessageTask extends AsyncTask<String, Void, ReportEvent[]> {
        private MultiValueMap<String, String> message;

        @Override
        protected void onPreExecute() {
            message = new LinkedMultiValueMap<String, String>();
            // getSherlockActivity() returns null once the fragment is detached; the resulting
            // exception is swallowed so the task still proceeds.
            try {
                getSherlockActivity()
                        .setSupportProgressBarIndeterminateVisibility(true);
            } catch (Exception e) {
            }
        }

        @Override
        protected ReportEvent[] doInBackground(String... params) {
            // Stays null if any step throws, and refreshViewContent treats null as a failed
            // request.
            ReportEvent[] events = null;
            try {
                String jsonURL = Utils.getSecureRequestURL(getActivity(),
                        "/ops/task/getmytasks?pageNo=" + mPageNum
                                + "&passportId=" + mPassportId);
                Log.i("AAAAA", jsonURL);
                HttpHeaders requestHeaders = new HttpHeaders();
                List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
                acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
                requestHeaders.setAccept(acceptableMediaTypes);
                HttpEntity<?> requestEntity = new HttpEntity<Object>(
                        requestHeaders);
                RestTemplate restTemplate = new RestTemplate();
                HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
                // Connecting and reading each wait up to 15 seconds before the exchange throws.
                requestFactory.setReadTimeout(15 * 1000);
                requestFactory.setConnectTimeout(15 * 1000);
                restTemplate.setRequestFactory(requestFactory);
                // Lets the exchange map the JSON array body onto ReportEvent[].
                restTemplate.getMessageConverters().add(
                        new MappingJackson2HttpMessageConverter());
                ResponseEntity<ReportEvent[]> responseEntity = restTemplate
                        .exchange(jsonURL, HttpMethod.GET, requestEntity,
                                ReportEvent[].class);
                events = responseEntity.getBody();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            return events;
        }

        @Override
        protected void onPostExecute(ReportEvent[] result) {
            // Runs on the main thread; any exception, including one from refreshViewContent, is
            // swallowed.
            try {
                getSherlockActivity()
                        .setSupportProgressBarIndeterminateVisibility(false);
                refreshViewContent(result);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Appends events not already held, matched by id. A duplicate is skipped, and the events after
     * it in the batch are still checked.
     */
    private void addEvents(List<ReportEvent> events) {
        outer:
        for (ReportEvent e : events) {
            for (ReportEvent me : mListReports) {
                if (e.getId() == me.getId()) {
                    continue outer;
                }
            }
            mListReports.add(e);
        }
    }

    /**
     * Copies the array in order into a new list for addEvents; the array must not be null, and
     * setLocReports only passes one that isn't.
     */
    private List<ReportEvent> getList(ReportEvent[] events) {
        List<ReportEvent> list = new ArrayList<ReportEvent>();
        for (ReportEvent event : events) {
            list.add(event);
        }
        return list;
    }

    /**
     * Full reload from page 1, used by pull-to-refresh and by the status-complete broadcast.
     */
    final void refreshView() {
        // -1: no network connection
        if (Utils.checkNetworkStatus(getActivity()) == -1) {
            // Without network nothing is cleared or requested; the Handler posts to the calling
            // thread and closes the refresh indicator after REPORT_DELAY_MILLIS.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, REPORT_DELAY_MILLIS);
        } else {
            isLast = false;
            mPageNum = 1;
            if (listAdapter != null && listAdapter.getCount() != 0) {
                listAdapter.clearList();
            }
            if (mListReports != null && mListReports.size() != 0) {
                mListReports.clear();
            }
            requestReportEvent();
        }
    }

    /**
     * A null result marks a failed request; anything else, even an empty array, goes to
     * setLocReports.
     */
    final void refreshViewContent(ReportEvent[] events) {
        if (events == null) {
            // Example: a failed page 3 leaves mPageNum at 2, so the next scroll sends pageNo=3
            // again; a failed page 1 stays at 1.
            if (mPageNum > 1) {
                mPageNum--;
            }
            listView.onRefreshComplete();
            Toast.makeText(getActivity(),
                    R.string.msg_error_get_event, Toast.LENGTH_SHORT).show();
        } else {
            setLocReports(events);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "--------onActivityCreated");
    }

    /**
     * Registers for local broadcasts carrying an action extra; onDestroy unregisters the receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        commonReceiver = new CommonReceiver();
        app = (Application) getSherlockActivity().getApplicationContext();
        LocalBroadcastManager.getInstance(app).registerReceiver(commonReceiver,
                intentFilter);
        mListReports = new ArrayList<ReportEvent>();
        isLast = false;
        mPageNum = 1;
        Log.i(TAG, "--------onCreate");
        preferences = getSherlockActivity().getSharedPreferences(
                getString(R.string.shared_preferences_userShMail),
                Context.MODE_PRIVATE);
        mPassportId = preferences.getString(
                getString(R.string.shared_preferences_userShMail_passportId),
                "0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ioc_fragment_mine_message,
                container, false);
        listView = (PullToRefreshListView) rootView
                .findViewById(R.id.mine_report_list_view);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Row position p maps to mListReports index p - 1; a tap with no network, or one
                // past the end of the list, does nothing.
                Log.d(TAG, "k" + position);
                if (Utils.checkNetworkStatus(getActivity()) != -1
                        && position - 1 < mListReports.size()) {
                    ReportEvent o = mListReports.get(position - 1);
                    Intent intent = new Intent(getActivity(),
                            ReportDetailActivity.class);
                    // The id travels as a string extra named eventId.
                    intent.putExtra("eventId", "" + o.getId());
                    startActivity(intent);
                }
            }
        });
        listView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (isLast) {
                    Toast.makeText(getActivity(), R.string.msg_isLast,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The page number is incremented before the request, and
                    // refreshViewContent steps it back if the request fails.
                    mPageNum++;
                    requestReportEvent();
                }
            }
        });
        listView.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Uses the same application context and receiver that onCreate registered.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(commonReceiver);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView();
    }

    /**
     * Every resume reloads from page 1 as refreshView does, but without its network check, so an
     * offline resume still starts a request.
     */
    @Override
    public void onResume() {
        isLast = false;
        mPageNum = 1;
        if (listAdapter != null && !listAdapter.isEmpty()) {
            listAdapter.clearList();
        }
        if (mListReports != null && mListReports.size() != 0) {
            mListReports.clear();
        }
        requestReportEvent();
        super.onResume();
    }

    /**
     * Three cases: nothing held and nothing received shows a one-row placeholder; a non-empty
     * batch is merged; an empty batch while events are already held returns at once, skipping
     * onRefreshComplete.
     */
    private void setLocReports(ReportEvent[] events) {
        if (mListReports.size() == 0 && events.length == 0) {
            List<Map<String, Object>> _list = new ArrayList<Map<String, Object>>();
            Map<String, Object> itemMap = new HashMap<String, Object>();
            itemMap.put("textview_fragment2", getString(R.string.fragment_text));
            _list.add(itemMap);
            adapter = new SimpleAdapter(getActivity(), _list,
                    R.layout.ioc_fragment_message_none,
                    new String[] { "textview_fragment2" }, new int[] { R.id.textview_fragment2 });
            listView.setAdapter(adapter);
        } else if (mListReports != null && events.length != 0) {
            // A page shorter than 10 counts as the last: 7 events set isLast, while exactly 10
            // leave it false, so the next scroll asks for another page.
            if (events.length < 10) {
                isLast = true;
            }
            // The adapter is created on the first non-empty page, or when this screen has none yet
            // while the list, shared by every instance, already holds another screen's events; it
            // starts with a copy of mListReports.
            if (mListReports.size() == 0 || listAdapter == null) {
                listAdapter = new TaskListAdapter(getSherlockActivity(),
                        mListReports);
                isFirstLoading = true;
            }
            List<ReportEvent> tmpList = getList(events);
            // Only the events that addEvents takes go to the adapter too, so row position - 1
            // stays their index in mListReports.
            int held = mListReports.size();
            // Example: with 10 held and a batch of 10 in which 2 share held ids, addEvents grows
            // the list to 18, and subList(10, 18) passes the 8 new events to the adapter.
            addEvents(tmpList);
            listAdapter.addList(mListReports.subList(held, mListReports.size()));
            listAdapter.notifyDataSetChanged();
            // setAdapter runs only for a newly created adapter; an existing one is refreshed by
            // notifyDataSetChanged alone.
            if (isFirstLoading) {
                listView.setAdapter(listAdapter);
                isFirstLoading = false;
            }
        } else {
            return;
        }
        listView.onRefreshComplete();
    }

    /**
     * Shows the progress spinner and builds a new task for each call, since an AsyncTask instance
     * can execute only once.
     */
    public void requestReportEvent() {
        try {
            getSherlockActivity()
                    .setSupportProgressBarIndeterminateVisibility(true);
        } catch (Exception e) {
        }
        MineMessageTask task = new MineMessageTask();
        task.execute();
    }

    public class CommonReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0; only R.id.action_status_complete triggers a full reload,
            // and other actions are ignored.
            int action = intent.getIntExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
            if (action == R.id.action_status_complete) {
                refreshView();
            }
        }

    }
}
