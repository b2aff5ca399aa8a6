/*
 * Shows the details of one appointment order as a certificate screen. onCreate binds the text
 * views and head image and reads the order id from the intent extra "orderId". It then shows a
 * progress dialog the user cannot tap away and starts loadTask on a new thread. handler and
 * loadTask are both built around this activity. fillViews copies the string fields into the views,
 * so it has to run on the UI thread after onCreate, because every view field is null before then.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.CircularImage;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

/**
 * 预约证明界面
 */
public class Sb_appoint_certificate extends BaseActivity {
	private ImageView backView;
	private CircularImage headImage;
	Context context;
	// 申请人名称
	private TextView usernameView;
	private TextView affairContentView;
	private TextView idContentView;
	private TextView nameContentView;
	private TextView telContentView;
	private TextView institutionContentView;
	private TextView telephoneContentView;
	private TextView timeContentView;
	private TextView addressContentView;

	// 各种变量
	String orderId;
	String affairContent;
	String idNumber;
	String name;
	String telephone;
	String institution;
	String phone;
	String time;
	String address;
	String statusText;
	private final String detailUrlPath="rest/ebs/affairsorder/detail/";

	ProgressDialog progressDialog;

	/**
	 * Built with a reference to this activity, like loadTask below, and both exist before onCreate
	 * runs.
	 */
	Handler handler = new AppointCertificateHandler(this);

	private Runnable loadTask = new CertificateDetailLoader(this);

	// 后退
	private View.OnClickListener backClickListener = new BackClickListener2(this);

	/**
	 * The applicant line and the name line both take AppUtils.getRealName(), not the name field.
	 * The time line joins statusText and time with one space, and a null field prints as the text
	 * "null": statusText "A" with time "10:00" gives "A 10:00".
	 */
	protected final void fillViews() {
		usernameView.setText(AppUtils.getRealName());
		affairContentView.setText(affairContent);
		idContentView.setText(idNumber);
		nameContentView.setText(AppUtils.getRealName());
		telContentView.setText(telephone);
		institutionContentView.setText(institution);
		telephoneContentView.setText(phone);
		timeContentView.setText(statusText + " " + time);
		addressContentView.setText(address);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_appoint_certificate);
		context = this;
		// 控件控制
		backView = (ImageView) findViewById(R.id.back);
		usernameView=(TextView) findViewById(R.id.tv_username);
		affairContentView=(TextView) findViewById(R.id.tv_affair_content);
		idContentView=(TextView) findViewById(R.id.tv_id_content);
		nameContentView=(TextView) findViewById(R.id.tv_name_content);
		telContentView=(TextView) findViewById(R.id.tv_tel_content);
		institutionContentView=(TextView) findViewById(R.id.tv_institution_content);
		telephoneContentView=(TextView) findViewById(R.id.tv_telephone_content);
		timeContentView=(TextView) findViewById(R.id.tv_time_content);
		addressContentView=(TextView) findViewById(R.id.tv_address_content);
		headImage = (CircularImage) findViewById(R.id.certificate_img_head);

		// getStringExtra returns null when the caller put no "orderId" extra.
		orderId = getIntent().getStringExtra("orderId");
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		progressDialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before the worker thread starts, and
		// setCanceledOnTouchOutside(false) keeps an outside tap from closing it during the load.
		progressDialog.show();
		new Thread(loadTask).start();
		// 加载头像
		ImageCache.displayImage(this, headImage, AppUtils.getHeadPic());

		// 后退
		backView.setOnClickListener(backClickListener);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
