/*
 * Runs a five-tab navigation bar. The five tab ImageViews share one click listener, and static
 * helpers that take this fragment and a tag hide every other tagged child fragment in a
 * transaction, pause the previously current child and resume the new one. The static fragmentShown
 * map records which tag is shown. onActivityCreated resets that map, removes leftover children,
 * wires the tabs and clicks the portal tab. setAutoPlay moves one tab forward or back by
 * simulating clicks, while a handler runs an unread-count task and a background thread fetches
 * service configuration for a main-looper handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

public class NavigationFragment extends Fragment {
	
	/**
	 * 导航tab 
	 */
	ImageView portalTab,actionTab,serverTab;
	public ImageView communityTab, governmentTab;

	/**
	 * Seeded from StoreClient's cached app count in onActivityCreated.
	 */
	int newAppCount = 0;
	
	/**
	 * Holds the last value given to setAutoPlay.
	 */
	boolean autoPlay = true;

	/**
	 * Static, so every instance shares it. hideFragment unboxes the stored value, so each tag
	 * passed there must already be a key; onActivityCreated puts all five.
	 */
	public static Map<String, Boolean> fragmentShown = new HashMap<String, Boolean>();
	
	/**
	 * Child fragments per tab; null until created, and onActivityCreated removes and nulls any
	 * that exist, so each caller here checks for null.
	 */
	MyPortalFragment portalFragment = null;
	CommunityFragment communityFragment = null;
	GovernmentFragment governmentFragment = null;
	ActionFragment actionFragment = null;
	AppStoreFragment appStoreFragment = null;
	
	/**
	 * 1000 * 60 * 30 = 1,800,000 ms, i.e. 30 minutes.
	 */
	long refreshInterval = 1000 * 60 * 30;
	final Runnable refreshTask = new UnreadCountRunnable(this);
	final Handler handler = new CountHandler(this);
	LinearLayout newAppLayout;
	/**
	 * Tab index read by setAutoPlay: 0 portal, 1 community, 2 government, 3 action, 4 server.
	 */
	int currentTab = 0;
	/**
	 * Empty until the first switch; switchFragmentState skips pausing while it is empty.
	 */
	String currentTag = "";
	/**
	 * Hides the tagged fragment only if the manager has it, then clears its shown flag if set.
	 */
	final void hideFragment(String tag, FragmentTransaction ft) {
		if (getFragmentManager().findFragmentByTag(tag) != null)
			ft.hide(getFragmentManager().findFragmentByTag(tag));
		if (fragmentShown.get(tag) == true)
			fragmentShown.put(tag, false);
	}
	
	private OnClickListener tabClickListener = new NavigationClickListener(this);

	// 切换tab时暂停当前的fragment, 恢复新选中的fragment
	static void switchFragmentState(NavigationFragment fragment, String tag) {
		// Selecting the current tag again, case ignored, pauses and resumes nothing; currentTag
		// itself is not changed here.
		if (!fragment.currentTag.equalsIgnoreCase(tag)) {
			if (!fragment.currentTag.equalsIgnoreCase("")) {
				if (fragment.currentTag.equalsIgnoreCase("myPortalFragment")) {
					if (fragment.portalFragment != null) fragment.portalFragment.onPause();
				}
				else if (fragment.currentTag.equalsIgnoreCase("communityFragment")) {
					if (fragment.communityFragment != null) fragment.communityFragment.onPause();
				}
				else if (fragment.currentTag.equalsIgnoreCase("governmentFragment")) {
					if (fragment.governmentFragment != null) fragment.governmentFragment.onPause();
				}
				else if (fragment.currentTag.equalsIgnoreCase("actionFragment")) {
					if (fragment.actionFragment != null) fragment.actionFragment.onPause();
				}
				else if (fragment.currentTag.equalsIgnoreCase("appStoreFragment") && fragment.appStoreFragment != null) {
					fragment.appStoreFragment.onPause();
				}
			}
			// An unknown tag, or a child not yet created, resumes nothing.
			if (tag.equalsIgnoreCase("myPortalFragment")) {
				if (fragment.portalFragment != null) fragment.portalFragment.onResume();
			}
			else if (tag.equalsIgnoreCase("communityFragment")) {
				if (fragment.communityFragment != null) fragment.communityFragment.onResume();
			}
			else if (tag.equalsIgnoreCase("governmentFragment")) {
				if (fragment.governmentFragment != null) fragment.governmentFragment.onResume();
			}
			else if (tag.equalsIgnoreCase("actionFragment")) {
				if (fragment.actionFragment != null) fragment.actionFragment.onResume();
			}
			else if (tag.equalsIgnoreCase("appStoreFragment") && fragment.appStoreFragment != null) {
				fragment.appStoreFragment.onResume();
			}
		}
	}

	// 隐藏其它fragment并取消其它tab的选中状态
	static void hideOtherFragments(NavigationFragment fragment, String tag, FragmentTransaction ft) {
		// For every tag other than the chosen one, hides its fragment and deselects its tab. For
		// example, "communityFragment" hides the other four and deselects four tabs. The tab views
		// must already be bound by onActivityCreated, and the chosen fragment itself is not shown
		// here.
		if (!tag.equalsIgnoreCase("myPortalFragment")) {
			fragment.hideFragment("myPortalFragment", ft);
			fragment.portalTab.setSelected(false);
		}
		if (!tag.equalsIgnoreCase("communityFragment")) {
			fragment.hideFragment("communityFragment", ft);
			fragment.communityTab.setSelected(false);
		}
		if (!tag.equalsIgnoreCase("governmentFragment")) {
			fragment.hideFragment("governmentFragment", ft);
			fragment.governmentTab.setSelected(false);
		}
		if (!tag.equalsIgnoreCase("actionFragment")) {
			fragment.hideFragment("actionFragment", ft);
			fragment.actionTab.setSelected(false);
		}
		if (!tag.equalsIgnoreCase("appStoreFragment")) {
			fragment.hideFragment("appStoreFragment", ft);
			fragment.serverTab.setSelected(false);
		}
		fragmentShown.put(tag, true);
	}
	
	/**
	 * Does nothing until the portal child exists.
	 */
	public final void refreshPortal() {
		if (portalFragment != null)
			portalFragment.handlePendingMessage();
	}
	
	/**
	 * A push message is dropped if the portal child has not been created.
	 */
	public final void forwardToPortal(String type, String id,
			String pushInfo) {
		if (portalFragment != null)
			portalFragment.handlePushMessage(type, id, pushInfo);
	}

	/**
	 * True steps one tab right (tab 2 clicks actionTab), and from tab 4 does nothing. False steps
	 * one tab left (tab 2 clicks communityTab), and from tab 0 presses the portal's account button
	 * instead.
	 */
	public final void setAutoPlay(boolean b) {
		autoPlay = b;
		if (b) {
			if (currentTab == 4){
				//ssaction 模式不进行操作.
			}else{
				if (currentTab == 0) communityTab.performClick();
				else if (currentTab == 1) governmentTab.performClick();
				else if (currentTab == 2) actionTab.performClick();
				else if (currentTab == 3) serverTab.performClick();
			}
		} 
		else {
			if (currentTab == 0) {
				if (portalFragment != null) portalFragment.clickAccountButton(); 
			}
			else if (currentTab == 1) portalTab.performClick();
			else if (currentTab == 2) communityTab.performClick();
			else if (currentTab == 3) governmentTab.performClick();
			else if (currentTab == 4) actionTab.performClick();
		}
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		
		// Starts each session with all five tags present and none shown.
		fragmentShown.clear();
		fragmentShown.put("myPortalFragment", false);
		fragmentShown.put("communityFragment", false);
		fragmentShown.put("governmentFragment", false);
		fragmentShown.put("actionFragment", false);
		fragmentShown.put("appStoreFragment", false);
		
		// Removes any leftover children so every reference is null before the first tab click.
		FragmentTransaction ft = this.getActivity().getSupportFragmentManager().beginTransaction();
		if (portalFragment != null) {
			ft.remove(portalFragment);
			portalFragment = null;
		}
		if (communityFragment != null) {
			ft.remove(communityFragment);
			communityFragment = null;
		}
		if (governmentFragment != null) {
			ft.remove(governmentFragment);
			governmentFragment = null;
		}
		if (actionFragment != null) {
			ft.remove(actionFragment);
			actionFragment = null;
		}
		if (appStoreFragment != null) {
			ft.remove(appStoreFragment);
			appStoreFragment = null;
		}
		ft.commit();
		
		// Looked up through the activity, so the navigation layout must already be in the
		// activity's view tree.
		portalTab = (ImageView)this.getActivity().findViewById(R.id.imgPortal);
		communityTab = (ImageView)this.getActivity().findViewById(R.id.imgCommunity);
		governmentTab = (ImageView)this.getActivity().findViewById(R.id.imgGovernment);
		actionTab = (ImageView)this.getActivity().findViewById(R.id.imgAction);
		serverTab = (ImageView)this.getActivity().findViewById(R.id.imgServer);
		newAppLayout = (LinearLayout)this.getActivity().findViewById(R.id.img_newappshow);
		
		portalTab.setOnClickListener(tabClickListener);
		communityTab.setOnClickListener(tabClickListener);
		governmentTab.setOnClickListener(tabClickListener);
		actionTab.setOnClickListener(tabClickListener);		
		serverTab.setOnClickListener(tabClickListener);
		
		// Must follow the listener setup above so the click actually selects the portal tab.
		portalTab.performClick();
		
		newAppCount = StoreClient.getInstance().getCachedAppCount();
		// A delay of 0 runs the refresh task on the handler's next message pass.
		handler.postDelayed(refreshTask, 0);
		
		// The handler is bound to the main looper so the fetch thread's results are handled on the
		// UI thread.
		ServiceConfigHandler serviceConfigHandler = new ServiceConfigHandler(this, getActivity().getMainLooper());
		new ServiceConfigFetchThread(this, serviceConfigHandler).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With attachToRoot true, inflate returns the container rather than the inflated layout.
		View view = inflater.inflate(R.layout.navigation, container, true);
		return view;
	}

	@Override
	public void onDestroy() {
		try {
			// Stops the pending refresh task from running after destruction; any exception is
			// ignored.
			handler.removeCallbacks(refreshTask);
		} catch (Exception e) {
		}
		super.onDestroy();
	}	
	
}
