/*
 * Shows the details of one service. onCreate binds the views, wires the back button, then runs
 * SetInfo on a single-thread executor. The task reads the serialized service object from the
 * launching intent into the shared static field off the UI thread. onPostExecute then fills the
 * views from that field on the UI thread. setView must run before setEvent and before the task
 * starts, because both use the views it binds.
 */
package mobile.wonders.wdyun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.wonserver.po.DB.DBServiceInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mobile.wonders.wdyun.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageLoaderUtil;

public class ServiceDescriptionActivity extends Activity {
	
	// 返回，取消关注部件 
	private ImageView back;
	private Button cancelS;
	
	// 服务对象
	static DBServiceInfo serviceInfo;
	
	// 异步任务执行对象
	private ExecutorService exec = Executors.newSingleThreadExecutor();
	
	// 标题名称
	TextView titleName;
	// 服务头像
	ImageView sPic;
	// 服务名称
	TextView sName;
	// 服务ID
	TextView sId;
	// 服务描述
	TextView sDesp;
	// 服务链接
	TextView sUrl;
	// appId
	TextView appId;
	// 安全码
	TextView secrityId;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_description);
		
		// 初始化布局
		setView();
		// 设置部件的监听事件
		setEvent();
		// 设置数据对象
		SetInfo dataSet = new SetInfo(this);
		// Runs the task on exec instead of the default AsyncTask executor; onPostExecute still
		// runs on the UI thread.
		dataSet.executeOnExecutor(exec);
	}
	
	// 返回监听事件 
	public void setEvent() {
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing the screen returns the user to whatever activity sits below it in the
				// back stack.
				ServiceDescriptionActivity.this.finish();
			}
		});
	}
	
	/* 初始化布局 */
	public void setView() {
		// 实例化控件
		back = (ImageView)findViewById(R.id.imgback);
		titleName = (TextView)findViewById(R.id.textsname);
		sPic = (ImageView) findViewById(R.id.serviceImage);
		sName = (TextView) findViewById(R.id.txtServiceName);
		sId = (TextView) findViewById(R.id.txtServiceId);
		sDesp = (TextView) findViewById(R.id.txtServiceDescription);
		sUrl = (TextView) findViewById(R.id.txtServiceURL);
		appId = (TextView) findViewById(R.id.txtAppId);
		secrityId = (TextView) findViewById(R.id.txtSecrityId);
		cancelS = (Button)findViewById(R.id.btnCancelAttention);
	}
	
	/*数据对象工作线程*/
	class SetInfo extends AsyncTask<Void, Void, Void> {
		
		// 服务详情对象
		final ServiceDescriptionActivity activity;

		SetInfo(ServiceDescriptionActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			Intent tempIntent = activity.getIntent();
			// The key must match the extra name the launching code used.
			serviceInfo = (DBServiceInfo) tempIntent.getSerializableExtra("serviceInfo");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			// 标题名称
			activity.titleName.setText(serviceInfo.getSname());
			// 服务头像
			ImageLoaderUtil.loadImage(activity.sPic,null,
					serviceInfo.getSimg(), activity);
			// 服务名称
			activity.sName.setText(serviceInfo.getSname());
			// 服务ID
			activity.sId.setText(serviceInfo.getsId());
			// 服务描述
			activity.sDesp.setText(serviceInfo.getDescription());
			// 服务链接
			activity.sUrl.setText(serviceInfo.getSurl());
			// appid
			activity.appId.setText(serviceInfo.getAppId());
			// 安全码
			activity.secrityId.setText(serviceInfo.getSecurityId());		
		}
	}
}
