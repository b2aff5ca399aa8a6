/*
 * Lets a user browse communities in a lettered section list, with the header showing whether they
 * have joined a community and which one. onStart launches CommunityQueryTask with a null first
 * argument and the code "0". The static refreshSectionList rebuilds the letter index and adapter
 * from items, and showSortPicker opens a popup anchored to the header's parent. Every listener and
 * task here is built with this activity as its argument. The static helpers work through its
 * package-private fields items, sectionTitles, sectionTool, adapter and popupWindow, which are the
 * state they share.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItemListener;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionListRightTool;

public class ChangeJionInCommunityActivity extends BaseActivity {
	/**
	 * Code passed as the second query argument; onStart resets it to "0" before each query.
	 */
	String currentCode="0";
	private UserInfo userInfo;
	private TextView titleText;
	LinearLayout headerLayout;
	EditText searchEdit;
	private Button searchButton;
	private TextView communityStatusText;
	private TextView joinedCommunityText;
	ListView listView;
	PopupWindow popupWindow;
	LinearLayout overlayLayout;
	TextView overlayText;
	TextView listTitleText;
	SectionListRightTool sectionTool;
	// Data
	List<SectionItem> items = new ArrayList<SectionItem>();
	List<String> sectionTitles = new ArrayList<String>();
	SectionListAdapter adapter;
	
	int selectedIndex;
	Handler handler;
	HideLetterOverlayRunnable dataLoader;
	InputMethodManager inputMethodManager;
	AlertDialog dialog = null;
	
	/**
	 * Built during construction, before onCreate, so the adapter created there already has its
	 * item listener.
	 */
	SectionItemListener itemListener = new CommunityPickListener(this);

	@Override
	protected void onStart() {
		super.onStart();

		// init data
		currentCode="0";
		// Runs on every start, not only the first, so returning to this screen reloads the list
		// from code "0".
		new CommunityQueryTask(this).execute(new String[] {null, currentCode});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_communitylist);

		// bind view & controls
		UserSession.getInstance();
		// A stored user is needed, because isIsjoin is called on this result directly.
		userInfo = UserSession.loadUserInfo();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		this.titleText = (TextView) findViewById(R.id.txtvTitle4CommunityList);
		
		this.headerLayout = (LinearLayout)this.titleText.getParent(); 
		this.searchEdit = (EditText) findViewById(R.id.editSerach4CommunityList);
		this.searchButton = (Button) findViewById(R.id.btnSearch4CommunityList);
		this.listView = (ListView) findViewById(R.id.lstvCommunity4CommunityList);
		this.overlayLayout = (LinearLayout) findViewById(R.id.popOverlay4CommunityList);
		this.overlayText = (TextView) findViewById(R.id.popOverlayText4CommunityList);
		this.listTitleText = (TextView) findViewById(R.id.txtvListTitle4CommunityList);
		this.sectionTool = (SectionListRightTool) findViewById(R.id.listTool4CommunityList);
		communityStatusText = (TextView) findViewById(R.id.textCommunityList);
		joinedCommunityText = (TextView) findViewById(R.id.joinedCommunity);
		
		// Joined users see the community name. For others the status text is greyed, and the name
		// view is hidden with INVISIBLE rather than GONE, so it still takes up its space.
		if(userInfo.isIsjoin()){
			communityStatusText.setText("当前已加入社区: ");
			joinedCommunityText.setText(userInfo.getSociety());
		}
		else{
			communityStatusText.setText("尚未加入社区");
			communityStatusText.setTextColor(getResources().getColor(R.color.color_std_grey_value));
			joinedCommunityText.setVisibility(View.INVISIBLE);
		}
		
		// 隐藏遮罩层
		this.overlayLayout.setVisibility(View.GONE);

		// Set initial data
		LinkedHashMap<String, Object> indexes = new LinkedHashMap<String, Object>();
		// LinkedHashMap keys hold each letter once, in first-seen order: items lettered A, A, C, A
		// give the titles [A, C]. refreshSectionList repeats these steps to rebuild the index
		// later.
		for (int i = 0; i < items.size(); i++)
			indexes.put(items.get(i).getLetter(), null);
		String[] array = indexes.keySet().toArray(new String[0]);
		sectionTitles.clear();
		for (int i = 0; i < array.length; i++)
			sectionTitles.add(array[i]);

		this.handler = new Handler();
		this.sectionTool.setLetters(sectionTitles);
		// 事件绑定
		this.sectionTool.setListener(new LetterScrollListener(this));
		// scrollListener, titleClickListener and searchClickListener are field initializers at the
		// end of the class. They run during construction, so they are already set here.
		this.listView.setOnScrollListener(this.scrollListener);
		this.adapter = new SectionListAdapter(this, this.items, this.itemListener,this.listView);
		this.listView.setAdapter(this.adapter);
		this.dataLoader = new HideLetterOverlayRunnable(this, (byte) 0);

		// Event
		headerLayout.setOnClickListener(this.titleClickListener);
		this.searchButton.setOnClickListener(this.searchClickListener);
		this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	// Shows the sort picker popup centered below the header
	static void showSortPicker(ChangeJionInCommunityActivity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_community_query_picker, null);
		TextView sortByLetterText = (TextView) view.findViewById(R.id.txtvSortByLetter);
		TextView sortByCountyText = (TextView) view.findViewById(R.id.txtvSortByCounty);
		float density = activity.getResources().getDisplayMetrics().density;
		// The popup is 150 by 80 dp, converted to pixels with the screen density.
		activity.popupWindow = new PopupWindow(view, (int) (150.0F * density), (int) (80.0F * density));
		activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setOnDismissListener(new ChangeDismissListener(activity));
		// The header's parent must be a RelativeLayout, or this cast throws.
		RelativeLayout parent = (RelativeLayout) activity.headerLayout.getParent();
		// Centers the 150 dp popup under the parent: a width of 1080 px at density 3 gives (1080 -
		// 450) / 2 = 315 px.
		int offsetX = (int) ((parent.getWidth() - density * 150.0F) / 2.0F);
		activity.popupWindow.showAsDropDown(parent, offsetX, 0);
		sortByLetterText.setOnClickListener(new ClearFilterClickListener(activity));
		sortByCountyText.setOnClickListener(new SetFilterClickListener(activity));
	}

	// Rebuilds the section index and the list adapter from the current items
	static void refreshSectionList(ChangeJionInCommunityActivity activity) {
		LinkedHashMap<String, Object> indexes = new LinkedHashMap<String, Object>();
		for (int i = 0; i < activity.items.size(); i++)
			indexes.put(activity.items.get(i).getLetter(), null);
		String[] array = indexes.keySet().toArray(new String[0]);
		activity.sectionTitles.clear();
		for (int i = 0; i < array.length; i++)
			activity.sectionTitles.add(array[i]);
		activity.sectionTool.setLetters(activity.sectionTitles);
		activity.sectionTool.setListener(new LetterScrollListener(activity));
		// Builds a new adapter over the same items list, replacing the one set in onCreate.
		activity.adapter = new SectionListAdapter(activity, activity.items, activity.itemListener, activity.listView);
		activity.listView.setAdapter(activity.adapter);
	}

	/**
	 * Only clears the field; it does not dismiss the popup.
	 */
	static void clearPopupWindow(ChangeJionInCommunityActivity activity) {
		activity.popupWindow = null;
	}

	private AbsListView.OnScrollListener scrollListener = new IndexScrollListener(
			this);
	private View.OnClickListener titleClickListener = new ChangeJoinClickListener(
			this);
	private View.OnClickListener searchClickListener = new SearchClickListener(
			this);

}
