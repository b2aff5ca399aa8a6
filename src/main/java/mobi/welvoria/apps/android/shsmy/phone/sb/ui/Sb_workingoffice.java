/*
 * Lists offices for the affairs type passed by the caller, given a longitude and latitude from the
 * intent. onCreate reads the extras and colours the three range tabs. loadData then shows
 * loadingDialog and starts OfficeListLoader on a new thread. showOfficeList builds the list view
 * from the parallel organ lists, and clearOrganData empties it. A child returning RESULT_OK for
 * request 1001 closes this screen with RESULT_OK.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.OfficeAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_workingoffice extends BaseActivity {

	private ImageView backButton;

	RelativeLayout range1kmLayout;
	RelativeLayout range2kmLayout;
	RelativeLayout range5kmLayout;

	TextView range1kmText;
	TextView range2kmText;
	TextView range5kmText;

	Button appointButton;

	Double longitude;
	Double latitude;
	Context context;

	ListView officeListView;
	OfficeAdapter officeAdapter;

	ArrayList<String> organCodes;
	ArrayList<String> organNames;
	ArrayList<String> organAddresses;
	ArrayList<String> organPhones;
	ArrayList<String> organTypes;
	ArrayList<String> organLongitudes;
	ArrayList<String> organLatitudes;
	ArrayList<String> organContacts;
	ArrayList<String> organRemarks;
	ArrayList<String> organDistances;
	ArrayList<String> organOpenTimes;
	ArrayList<String> organStatuses;
	String affairsType;
	private String affairsName;
	ProgressDialog loadingDialog;
	private final String organUrl = "rest/ebs/affairsmgmt/organ/";
	/**
	 * searchRadius starts at 1000, while onCreate highlights the first of the three range tabs.
	 */
	int searchRadius = 1000;
	/**
	 * selectedIndex is static, so every instance shares it and it outlives the activity. onCreate
	 * resets it to 0, and showOfficeList hands it to OfficeAdapter.setSelectedIndex.
	 */
	public static int selectedIndex = 0;

	Handler handler = new WorkingOfficeHandler(this);
	private Runnable loadRunnable = new OfficeListLoader(this);

	/**
	 * Re-reads affairstype and affairsname on every call, then shows a fresh dialog and starts
	 * loadRunnable on a new thread. context must already be set; onCreate assigns it before
	 * calling this method.
	 */
	final void loadData() {
		this.affairsType = getIntent().getStringExtra("affairstype");
		this.affairsName = getIntent().getStringExtra("affairsname");

		this.loadingDialog = new ProgressDialog(this.context);
		this.loadingDialog.setMessage("加载中...");
		this.loadingDialog.setCanceledOnTouchOutside(false);
		this.loadingDialog.show();

		new Thread(this.loadRunnable).start();
	}

	void showOfficeList() {
		// The lists are read by index, so every list must be the same length. The adapter shows
		// its addresses, telephones and distances and maps its last two lists as longitude and
		// latitude.
		this.officeAdapter = new OfficeAdapter(this, this.organCodes, this.organNames, this.organAddresses,
				this.organPhones, this.organTypes, this.organDistances, this.organPhones, this.organAddresses,
				this.organLongitudes, this.organLatitudes);
		// setSelectedIndex is called on the class itself, so the highlighted row is set before the
		// new adapter is attached.
		OfficeAdapter.setSelectedIndex(selectedIndex);
		this.officeListView.setAdapter(this.officeAdapter);
	}

	void bindAppointButton() {
		// The appoint button gets a NotOpenToastListener, which replaces any click listener set on
		// it before.
		this.appointButton.setOnClickListener(new NotOpenToastListener(this));
	}

	// 清除列表中显示的机构
	void clearOrganData() {
		// A null adapter empties the list view but leaves the organ lists as they are, so
		// showOfficeList can show them again.
		this.officeListView.setAdapter(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1001 with RESULT_OK closes this screen, passing RESULT_OK up to the caller.
		if ((resultCode == RESULT_OK) && (requestCode == 1001)) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_workingoffice);
		this.context = this;
		// Reset on each creation, because the static index would otherwise carry a selection over
		// from an earlier instance.
		selectedIndex = 0;

		// Missing coordinate extras default to 0.0.
		this.longitude = Double.valueOf(getIntent().getDoubleExtra("longitude", 0.0D));
		this.latitude = Double.valueOf(getIntent().getDoubleExtra("latitude", 0.0D));

		this.backButton = ((ImageView) findViewById(R.id.office_back));
		this.appointButton = ((Button) findViewById(R.id.office_appoint_or_handle));
		this.appointButton.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
		this.officeListView = ((ListView) findViewById(R.id.office_listview));
		this.range1kmLayout = ((RelativeLayout) findViewById(R.id.rl_1km));
		this.range2kmLayout = ((RelativeLayout) findViewById(R.id.rl_2km));
		this.range5kmLayout = ((RelativeLayout) findViewById(R.id.rl_5km));
		this.range1kmText = ((TextView) findViewById(R.id.tv_1km));
		this.range2kmText = ((TextView) findViewById(R.id.tv_2km));
		this.range5kmText = ((TextView) findViewById(R.id.tv_5km));
		// -1 equals Color.WHITE and -7829368 equals Color.GRAY, so only the first range tab starts
		// highlighted.
		this.range1kmText.setTextColor(-1);
		this.range2kmText.setTextColor(-7829368);
		this.range5kmText.setTextColor(-7829368);

		// loadData runs after context is set, which the ProgressDialog needs, and before the back
		// and range listeners are attached.
		loadData();

		this.backButton.setOnClickListener(new CloseClickListener(this));

		this.range1kmLayout.setOnClickListener(new TabSelect1000Listener(this));

		this.range2kmLayout.setOnClickListener(new TabSelect2000Listener(this));

		this.range5kmLayout.setOnClickListener(new TabSelect5000Listener(this));
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}
}
