/*
 * Shows the reminder for one appointment order and lets the user go on to the appointment list.
 * onCreate binds the detail views, reads "orderId" from the intent, shows a progress dialog and
 * starts loadTask on a new thread. showDetail copies the loaded strings into the views. The
 * confirm button opens Sb_appointment with request code 1001, and a RESULT_OK reply is passed up
 * by finishing this screen with RESULT_OK too.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_appoint_remind extends BaseActivity implements View.OnClickListener {

	Context context;

	// 控件
	private Button confirmButton;

	TextView idView;
	TextView matterView;
	TextView institutionView;
	TextView telephoneView;
	TextView timeView;
	TextView addressView;

	// 各种变量
	String orderId;
	String idNumber;
	String name;
	String telephone;
	String institution;
	String time;
	String address;
	String status;
	String date;
	String matter;
	String remark;

	private final String detailUrlPath="rest/ebs/affairsorder/detail/";
	ProgressDialog progressDialog;

	// 读取过程
	Handler handler = new RemindHandler(this);
	private Runnable loadTask = new RemindDetailLoader(this);

	// 将读取到的预约信息显示到界面
	static void showDetail(Sb_appoint_remind activity) {
		activity.idView.setText(activity.idNumber);
		activity.matterView.setText(activity.matter);
		activity.institutionView.setText(activity.institution);
		activity.telephoneView.setText(activity.telephone);
		activity.timeView.setText(new StringBuilder(String.valueOf(activity.date)).append(" ")
				.append(activity.time).toString());
		activity.addressView.setText(activity.address);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_appoint_remind);
		context = this;

		// 控件关联
		confirmButton = (Button) findViewById(R.id.confirm);

		idView = (TextView) findViewById(R.id.tv_id_content);
		matterView = (TextView) findViewById(R.id.tv_matter_content);
		institutionView = (TextView) findViewById(R.id.tv_institution_content);
		telephoneView = (TextView) findViewById(R.id.tv_telephone_content);
		timeView = (TextView) findViewById(R.id.tv_time_content);
		addressView = (TextView) findViewById(R.id.tv_address_content);

		orderId = getIntent().getStringExtra("orderId");
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new Thread(loadTask).start();
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {

		} else if (v.getId() == R.id.confirm) {
			// fromMain is false, the same value Sb_appointment uses as its default when the extra
			// is missing.
			final Intent intent = new Intent(context, Sb_appointment.class);
			intent.putExtra("fromMain", false);
			startActivityForResult(intent, 1001);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			 super.onActivityResult(requestCode, resultCode, data);
	   		   // Both checks are needed: a result for another request code, or a cancelled
	   		   // Sb_appointment, leaves this screen open.
	   		   if(resultCode==RESULT_OK && requestCode==1001){
	   			   setResult(RESULT_OK);
		   		   finish();
		   		}
	}
}
