/*
 * Shows a pull-to-refresh list of recently reported events, fetched page by page. Each fetch runs
 * through LateastMessageTask, whose result lands in refreshViewContent. Pulling down, resuming, or
 * a local broadcast carrying the completion status restarts at page 1 with emptied lists, while
 * reaching the list's end asks for the next page. Events are held in a static list shared by every
 * instance and read by the item click handler. A page with fewer than 10 events marks the end.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.adapter.TaskListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

/*上報事件列表簡要資訊*/
public class LatestFragment extends SherlockFragment implements PullToRefreshBase.OnRefreshListener<ListView> {
	String TAG=LatestFragment.class.getName();
	PullToRefreshListView listView = null;
	TaskListAdapter listAdapter;
	/**
	 * Static, so all instances share it; onCreate replaces it with a new empty list, and
	 * ItemClickListener indexes it by row.
	 */
	static List<ReportEvent> mListReports;
	/**
	 * Page number sent as pageNo, starting at 1; LastItemVisibleListener raises it, and a failed
	 * fetch lowers it again.
	 */
	int mPageNum;
	/**
	 * Set when a page holds fewer than 10 events; cleared whenever loading restarts from page 1.
	 */
	boolean isLast;
	/**
	 * Marks that setLocReports built a new TaskListAdapter that still has to be attached to the
	 * list view.
	 */
	private boolean isFirstLoading=false;

	private SimpleAdapter adapter;

	/**
	 * Delay before stopping the refresh spinner when the network check fails.
	 */
	private static final long REPORT_DELAY_MILLIS = 1000;

	Application app;

	/**
	 * Registered with the local broadcast manager in onCreate and unregistered in onDestroy.
	 */
	CommonReceiver commonReceiver;

	/**
	 * Appends events in order, skipping any id already held.
	 */
	private void addEvents(List<ReportEvent> events){
		outer:
		for(ReportEvent rev:events){
			// Each new event is compared by getId against every held one, so merging n events into
			// m held ones takes about n times m comparisons. A repeat within the same page is also
			// dropped, since its first copy was already appended.
			for(ReportEvent reportEventEx:LatestFragment.mListReports){
				if(rev.getId()==reportEventEx.getId())
					continue outer;
			}
			LatestFragment.mListReports.add(rev);
		}
	}

	/**
	 * Copies the array into a new mutable list in the same order; it is only called with a
	 * non-null array, because refreshViewContent handles null first.
	 */
	private List<ReportEvent> getList(ReportEvent[] reportEvent){
		List<ReportEvent> reportEventList = new ArrayList<ReportEvent>();

		for (ReportEvent rev:reportEvent) {
			reportEventList.add(rev);
		}
		return reportEventList;
	}

	final void refreshView(){
        // When offline no request is made, and the pull spinner is stopped a second later so the
        // gesture still completes.
        if(Utils.checkNetworkStatus(getActivity()) == -1){
            final Handler handler = new Handler();
            handler.postDelayed(new RefreshCompleteTask(this), REPORT_DELAY_MILLIS);
            return;
        }

		isLast = false;
		mPageNum = 1;
		// Clearing both the adapter and the shared list makes page 1 replace what was shown
		// instead of appending to it.
		if(listAdapter!=null && listAdapter.getCount()!=0){
			listAdapter.clearList();
		}
		if(mListReports!=null && mListReports.size()!=0){
			mListReports.clear();
		}
		requestReportEvent();
	}

    final void refreshViewContent(ReportEvent[] reportEvent) {
        // A null result means the fetch failed, so the page advanced for it is given back: a
        // failed page 3 leaves mPageNum at 2, and the next scroll retries page 3, while page 1
        // stays at 1.
        if(reportEvent==null){
            if (mPageNum > 1) {
                mPageNum--;
            }
            Toast.makeText(getActivity(), R.string.msg_error_get_event, Toast.LENGTH_SHORT).show();
            listView.onRefreshComplete();
        } else {
            setLocReports(reportEvent);
        }
    }

    private void setLocReports(ReportEvent[] reportEvent) {
        // The placeholder appears only when nothing is held and the server sent nothing; an empty
        // later page matches neither branch and leaves the list unchanged.
        if(mListReports.size()==0 && reportEvent.length==0){
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            Map<String, String> map = new HashMap<String, String>();
            map.put("textview_fragment2",
                    getString(R.string.fragment_text));
            list.add(map);
            // Show a placeholder message when there are no events
            adapter = new SimpleAdapter(getActivity(), list,
                    R.layout.ioc_fragment_message_none,
                    new String[] { "textview_fragment2" },
                    new int[] { R.id.textview_fragment2 });
            listView.setAdapter(adapter);
        }else if (mListReports != null && reportEvent.length!=0) {

            // A short page counts as the final one: 7 events sets isLast, while 10 does not, so a
            // further scroll requests another page.
            if(reportEvent.length<10)
                isLast=true;

            // An empty shared list means this is the first page, so a new adapter is built over it
            // and attached below after the data is added; so is one for a screen that has none yet
            // while another screen's events already fill the shared list.
            if(mListReports.size()==0 || listAdapter==null){
                listAdapter = new TaskListAdapter(getSherlockActivity(), mListReports);
                isFirstLoading=true;
            }


            List<ReportEvent> reportEventList = getList(reportEvent);
            // held is the count before merging, so the sublist holds only the newly added,
            // de-duplicated events. For example, with 20 held and a page of 10 that has 2 repeats,
            // indices 20 to 27 pass 8 events to the adapter.
            int held = mListReports.size();
            addEvents(reportEventList);
            listAdapter.addList(mListReports.subList(held, mListReports.size()));
            listAdapter.notifyDataSetChanged();

            if(isFirstLoading){
                listView.setAdapter(listAdapter);
                isFirstLoading = false;
            }
		}

        // Reached on each branch, including an empty later page, so the pull spinner stops after
        // every result.
        listView.onRefreshComplete();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i(TAG, "--------onActivityCreated");
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The receiver is registered with LocalBroadcastManager, so only broadcasts with this
        // action sent through that manager inside the app reach it.
        IntentFilter intentFilter = new IntentFilter("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

		// Replaces the static list, so a newly created fragment drops whatever an earlier instance
		// held.
		mListReports = new ArrayList<ReportEvent>();
		isLast = false;
		mPageNum = 1;
        // Kept so that onDestroy unregisters from the same LocalBroadcastManager instance used
        // here.
        app = (Application)getSherlockActivity().getApplicationContext();

		commonReceiver = new CommonReceiver(this);
        LocalBroadcastManager.getInstance(app).registerReceiver(commonReceiver, intentFilter);

		Log.i(TAG, "--------onCreate");

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// ロングリストを表示
		View view = inflater.inflate(R.layout.ioc_fragment_latest, container,false);
		listView = (PullToRefreshListView)view.findViewById(R.id.report_list_view_latest);

		//attach event listeners to report list view
		listView.setOnItemClickListener(new ItemClickListener(LatestFragment.this));
		listView.setOnLastItemVisibleListener(new LastItemVisibleListener(LatestFragment.this));
		listView.setOnRefreshListener(LatestFragment.this);


		return view;
	}
	
	@Override
	public void onDestroy() {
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

	@Override
	public void onResume() {
		// Each resume restarts from page 1 with cleared lists, so returning from the detail screen
		// reloads the first page.
		isLast = false;
		mPageNum=1;
		if(listAdapter!=null && !listAdapter.isEmpty()){
			listAdapter.clearList();
		}
		if(mListReports!=null && mListReports.size()!=0){
			mListReports.clear();
		}
		
		requestReportEvent();
		
		super.onResume();
	}

	public void requestReportEvent(){
		// The spinner is shown before the task starts, and LateastMessageTask hides it again in
		// onPostExecute.
		getSherlockActivity()
				.setSupportProgressBarIndeterminateVisibility(true);
		
		LateastMessageTask task=new LateastMessageTask(this);
		task.execute();
	}

	public static class CommonReceiver extends BroadcastReceiver {
		final LatestFragment fragment;
		CommonReceiver(LatestFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra yields 0; only a value equal to R.id.action_status_complete triggers
			// a reload, and any other value is ignored.
			int status = intent.getIntExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
			if(status == R.id.action_status_complete){
				fragment.refreshView();

			}
		}
	}
}
