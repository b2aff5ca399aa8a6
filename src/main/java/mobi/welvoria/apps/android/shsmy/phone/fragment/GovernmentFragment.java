/*
 * Builds a service home page with a fixed eight-icon grid, a list and a search field. onCreate
 * reads the society code from the session. onCreateView inflates the layout, loads the grid and
 * line titles from string arrays, starts LoadGovernmentDataThread with this fragment and wires the
 * click listeners. The fragment handles its own button clicks in onClick, which opens a different
 * screen for each view id.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.obj.MyGridView;
import mobi.welvoria.apps.android.shsmy.phone.sb.obj.MyListView;
import mobi.welvoria.apps.android.shsmy.phone.sb.po.HotAffairInfo;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_appointment;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mycollection;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mycollection_det;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_search;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.GridAdapter;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HotAffairAdapter;

public class GovernmentFragment extends BaseFragment implements View.OnClickListener {
private TextView title4Text;
TextView title1Text;
private MyGridView mainGrid;
MyListView mainList;
private RelativeLayout supportLayout;
private EditText searchEdit;
private ImageView menuImage;
private ImageView collectionImage;
/**
 * Eight icons, paired by position with gridTitles inside GridAdapter.
 */
private int[] gridIcons = {R.drawable.sb_icon_1, R.drawable.sb_icon_2, R.drawable.sb_icon_3, R.drawable.sb_icon_4,
		R.drawable.sb_icon_5, R.drawable.sb_icon_6, R.drawable.sb_icon_7, R.drawable.sb_icon_8 };
String[] gridTitles;
String[] lineTitles;

Context context;
/**
 * Sent as the "organcode" extra when the support layout is clicked.
 */
private final String organCode1 = "310104013000";//康健街道
private final String organCode2 = "310106011000";
List<HotAffairInfo> hotAffairs;
/**
 * Stays null when the session has no user info.
 */
public String societyCode;
/**
 * Package-private fields such as params, hotAffairs and sbHelper can be reached by classes in the
 * same package, including the thread and handler that receive this fragment.
 */
Map<String, Object> params;
private UserInfo userInfo;
HotAffairAdapter sbHelper = null;
/**
 * Created during field initialization, with this fragment passed to its constructor.
 */
Handler handler = new GovernmentHandler(this);
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	//获取小区号
	userInfo = UserSession.getInstance().loadUserInfo();
	if(userInfo != null){
		System.out.println(userInfo);
		societyCode = userInfo.getSocietycode();
	}
}

@Override
public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.sb_main, container, false);

	context = getActivity();
	// Read here rather than in a field initializer because getResources needs the fragment to be
	// attached.
	gridTitles = getResources().getStringArray(R.array.sb_grid);
	lineTitles = getResources().getStringArray(R.array.sb_lines);
	
	menuImage = (ImageView) view.findViewById(R.id.mulu);
	collectionImage=(ImageView) view.findViewById(R.id.collection);
	mainGrid = (MyGridView) view.findViewById(R.id.main_gridView);
	mainList = (MyListView) view.findViewById(R.id.main_listView);
	searchEdit = (EditText) view.findViewById(R.id.edittext);
	title1Text = (TextView) view.findViewById(R.id.tv_title1);
	title4Text = (TextView) view.findViewById(R.id.tv_title4);
	supportLayout = (RelativeLayout) view.findViewById(R.id.rl_support1);
	// Fake bold draws the two headings heavier without needing a bold typeface.
	title1Text.getPaint().setFakeBoldText(true);
	title4Text.getPaint().setFakeBoldText(true);
	
	// Started before the adapters are set and given this fragment; the view is returned without
	// waiting for the thread.
	Thread thread = new LoadGovernmentDataThread(this);
	thread.start();
	
	GridAdapter gridAdapter = new GridAdapter(gridIcons, gridTitles, context);
	mainGrid.setAdapter(gridAdapter);
	mainGrid.setOnItemClickListener(new MatterItemClickListener(this));
	mainList.setOnItemClickListener(new AffairItemClickListener(this));
	// The fragment itself handles these four clicks and dispatches on the view id in onClick.
	menuImage.setOnClickListener(this);
	collectionImage.setOnClickListener(this);
	searchEdit.setOnClickListener(this);
	supportLayout.setOnClickListener(this);
	return view;

}

@Override
public void onClick(View v) {
	// Ids other than these four fall through and do nothing.
	if (v.getId() == R.id.edittext) {
		startActivity(new Intent(context, Sb_search.class));
	} else if (v.getId() == R.id.mulu) {
		startActivity(new Intent(context, Sb_appointment.class));
	} else if (v.getId() == R.id.collection){
		startActivity(new Intent(context, Sb_mycollection.class));
	}  else if (v.getId()== R.id.rl_support1){
		
		// Opens the detail screen for one fixed organization: every extra is a constant, with
		// "chosen" true, "from" "main" and an empty "proxyService".
		Intent intent = new Intent(context, Sb_mycollection_det.class);
		intent.putExtra("name", "康健街道");
		intent.putExtra("servicetype", "AFFAIR_SERVICE");
		intent.putExtra("county", "徐汇区");
		intent.putExtra("organcode", organCode1);
		intent.putExtra("organname", "浦北路268号");
		intent.putExtra("chosen", true);
		intent.putExtra("organregion", "310104");
		intent.putExtra("from", "main");
		intent.putExtra("proxyService", "");
		startActivity(intent);
		
	}
	
	
}

@Override
public void onResume() {
	super.onResume();
}

@Override
public void onPause() {
	super.onPause();
}

@Override
public void onStart() {
	super.onStart();
}
}
