/*
 * Shows one community's page: a notice list, a grid of top items and a search bar, with the title
 * built from the user's county name. onCreateView finds the views, attaches adapters and
 * listeners, then calls refreshCommunity. refreshCommunity picks the community code from the
 * session, or from a pending code set by loadSocietyCode, and starts LoadCommunityInfoTask. If the
 * user has not joined a community, it opens CommunitySelectActivity instead, and onActivityResult
 * takes up its answer. communityCode and selectedSocietyCode carry state between these calls.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityBaseInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityNoticeInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityTopAgencyInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.CommunityNoticeDetailActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunitySelectActivity;

public class CommunityFragment extends BaseFragment {

	LinearLayout backgroundLayout;
	ImageView headImage;
	TextView communityNameText;
	TextView communityTelText;
	EditText searchEdit;

	mobi.welvoria.apps.android.shsmy.phone.adapater.AgencyAdapter topAgencyAdapter;
	mobi.welvoria.apps.android.shsmy.phone.adapater.NoticeAdapter noticeAdapter;
	
	Context context;
	
	InputMethodManager inputMethodManager;
	
	CommunityBaseInfo baseInfo = null;
	CommunityNoticeInfo noticeInfo = null;
	CommunityTopAgencyInfo topAgencyInfo = null;
	
	private TextView titleText;
	private LinearLayout communityListLayout;
	private LinearLayout searchLayout;
	private ImageView cancelImage;
	private GridView topAgencyGrid;
	private ListView noticeList;
	private ImageView menuImage;
	/**
	 * Pending society code set by loadSocietyCode; empty means no switch is pending, and
	 * refreshCommunity clears it after switching to it.
	 */
	private String selectedSocietyCode = "";
	
	/**
	 * Code of the community currently shown; while it is empty, refreshCommunity first checks
	 * whether the user has joined a community.
	 */
	String communityCode = "";
	/**
	 * Request code for the community selection screen, matched again in onActivityResult.
	 */
	private final int REQUEST_CODE = 1000;
	
	/**
	 * These listeners are built in field initializers with this fragment, so they already exist
	 * when onCreateView attaches them.
	 */
	private View.OnClickListener noticeItemClickListener = new NoticeClickListener(this);
	private View.OnClickListener communityClickListener = new CommunitySelectClickListener(this);
	private AdapterView.OnItemClickListener topAgencyItemClickListener = new ProviderItemClickListener(this);
	//搜索文本框内容为空
	private View.OnClickListener cancelClickListener = new ClearSearchClickListener(this);
	//搜索按钮的点击事件
	private View.OnClickListener searchClickListener = new SearchClickListener2(this);

	// 打开公告详情
	static void openNoticeDetail(CommunityFragment fragment, String id) {
		// Builds the intent on the fragment's host activity and passes the notice id under the key
		// "id"; the fragment must be attached, because getActivity supplies both the context and
		// the starter.
		Intent intent = new Intent(fragment.getActivity(), CommunityNoticeDetailActivity.class);
		intent.putExtra("id", id);
		fragment.getActivity().startActivity(intent);
	}

	public final void loadSocietyCode(){
		//获取小区号
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		// Only stores the code; the switch happens on the next refreshCommunity call, and only
		// once a community is already loaded (communityCode not empty).
		selectedSocietyCode = userInfo.getSocietycode();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public final void refreshCommunity() {
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		// Three cases: nothing loaded and not joined opens selection; nothing loaded but joined
		// uses the session code; something loaded switches only if a code is pending, otherwise it
		// reloads the same community.
		if (communityCode.length() == 0) {
			if (!userInfo.isIsjoin()) {
				// 如果用户没有加入小区
				// 则直接显示加入小区的选择界面
				Intent intent = new Intent(getActivity(), CommunitySelectActivity.class);
				intent.putExtra("showView", true);
				// Returns before starting the load task; loading resumes from onActivityResult
				// once a community is picked.
				startActivityForResult(intent, REQUEST_CODE);
				return;
			} else {
				// 用户已经加入小区
				// 那么直接加载该小区
				communityCode = userInfo.getSocietycode();
				String county_name = userInfo.getCounty_name(); 
				// The title is the county name followed by the fixed suffix, or the suffix alone
				// when the name is empty; a county name "A" gives "A智慧社区".
				String title = county_name.length() == 0 ? "智慧社区" : county_name + "智慧社区";
				titleText.setText(title);
			}
		} else {
			if(!selectedSocietyCode.equalsIgnoreCase("")){
				communityCode = selectedSocietyCode;
				// Cleared after use so a later refresh reloads this community instead of switching
				// again.
				selectedSocietyCode = "";
				
				String county_name = userInfo.getCounty_name(); 
				String title = county_name.length() == 0 ? "智慧社区" : county_name + "智慧社区";
				titleText.setText(title);
			}
		}
		
		// Reached in every case except the not-joined one, so a refresh with no pending code
		// simply reloads the current communityCode.
		LoadCommunityInfoTask task = new LoadCommunityInfoTask(this, (byte) 0);
		task.execute();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores cancelled results, other request codes and a missing data intent.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
			String joinType = data.getStringExtra("joinType");
			String countyName = data.getStringExtra("countyName");
			// This local shadows the field; only the joinType check below copies it into
			// this.communityCode.
			String communityCode = data.getStringExtra("communityCode");
			
			// The title is updated for every accepted result, even for join type "0", which
			// changes nothing else.
			String title = countyName.length() == 0 ? "智慧社区" : countyName + "智慧社区";
			titleText.setText(title);
			
			if (!joinType.equalsIgnoreCase("0")) {
				this.communityCode = communityCode;
				// communityCode is now non-empty, so refreshCommunity takes its else branch and
				// loads the new code, unless a pending selectedSocietyCode overrides it.
				refreshCommunity();
				if(joinType.equalsIgnoreCase("2")){
			    	   // Join type "2" also reloads the portal fragment's blocks, found by its tag
			    	   // in the host activity; nothing happens if that fragment is absent.
			    	   MyPortalFragment mpFragment = (MyPortalFragment) getActivity().getSupportFragmentManager().findFragmentByTag("myPortalFragment");		    	   		    	   
			    	   if (mpFragment != null) {
			    		   mpFragment.loadBlocksInBackground();
			    	   }
				}
			}
		}
	}

	/**
	 * 初始化各个视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_community_in, container, false);
		context = getActivity();
		
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		/*------  寻找UI Views  ------*/
		// 标题
		titleText = (TextView) view.findViewById(R.id.apptitle);
		// 小区列表对话框
		communityListLayout = (LinearLayout) view.findViewById(R.id.lineLayoutCommunityList);
		// 小区背景
		backgroundLayout = (LinearLayout) view.findViewById(R.id.linelayoutCommunityBackg);
		headImage = (ImageView) view.findViewById(R.id.img_community_head);
		communityNameText = (TextView) view.findViewById(R.id.txtv_community_name);
		communityTelText = (TextView) view.findViewById(R.id.txtv_community_tel);
		// 搜索框
		searchEdit = (EditText) view.findViewById(R.id.edtTxtCommunitySearchKey);
		searchLayout = (LinearLayout) view.findViewById(R.id.linelayoutSearch);
		cancelImage = (ImageView) view.findViewById(R.id.imgBtnCancel);
		// 顶部代办事项
		topAgencyGrid = (GridView) view.findViewById(R.id.grdvCommunityTopAgency);
		// 公告列表
		noticeList = (ListView) view.findViewById(R.id.lstCommunityNotice);
		
		menuImage= (ImageView) view.findViewById(R.id.mulu);
		
		/*------  初始化UI Views状态  ------*/
		// 初始化公告列表
		noticeAdapter = new mobi.welvoria.apps.android.shsmy.phone.adapater.NoticeAdapter(getActivity(), new ArrayList<>());
		// A transparent selector hides the default pressed highlight on items; the grid below does
		// the same.
		noticeList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		noticeList.setAdapter(noticeAdapter);
		noticeAdapter.setItemClickListener(noticeItemClickListener);
		// 初始化业主代办列表
		topAgencyAdapter = new mobi.welvoria.apps.android.shsmy.phone.adapater.AgencyAdapter(getActivity(), new ArrayList<>());
		topAgencyGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		topAgencyGrid.setAdapter(topAgencyAdapter);
		topAgencyGrid.setOnItemClickListener(topAgencyItemClickListener);
		searchLayout.setOnClickListener(searchClickListener);
		cancelImage.setOnClickListener(cancelClickListener);
		// The list layout, the head image and the name text share one listener, which opens
		// community selection.
		communityListLayout.setOnClickListener(communityClickListener);
		headImage.setOnClickListener(communityClickListener);
		communityNameText.setOnClickListener(communityClickListener);
		menuImage.setOnClickListener(new AppointmentClickListener(this));
		// Called last because it writes titleText and may start an activity for a result, so the
		// views above must already be found.
		refreshCommunity();
		
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

}
