/*
 * Detail screen for one community service provider, filled from the launching intent's extras. It
 * shows a title, an address that opens a route view, an embedded web page and a booking button.
 * onCreate starts ProviderDetailLoadTask, which later sets provider; the booking branch of onClick
 * needs that value, and until it arrives a tap only shows a wait toast. Going back always returns
 * result 200 with the provider's coordinates.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mycollection_det;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 社区服务商详情：网页详情、到服务商的路线、预约。返回列表时带回服务商位置（结果码 200）。
 */
public class CSProviderDetailActivity extends BaseActivity implements View.OnClickListener {

	/** 返回列表时的结果码，列表据此把地图移到服务商位置 */
	static final int RESULT_PROVIDER_LOCATION = 200;

	/** 返回按钮 */
	private ImageView backButton;

	/** 标题 */
	private TextView titleText;

	/** 地址，点击查看路线 */
	private TextView addressText;

	/** 详情网页 */
	private WebView webView;

	/** 预约按钮 */
	private Button preOrderButton;

	/** 服务商编号 */
	String providerId;

	/** 服务商名称 */
	private String name;

	/** 机构代码 */
	private String organcode;

	/** 所属区域 */
	private String organregion;

	/** 供应者位置 */
	private double providerLatitude, providerLongitude;

	/** 用户位置 */
	private double userLatitude, userLongitude;

	/** 服务商详情（预约时段、所属区县），由 ProviderDetailLoadTask 取得 */
	CSProviderInfo provider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_service_providerdetail);

		Intent intent = getIntent();
		providerId = intent.getStringExtra("id");
		name = intent.getStringExtra("name");
		organcode = intent.getStringExtra("organcode");
		organregion = intent.getStringExtra("organregion");
		String addr = intent.getStringExtra("addr");
		// Missing coordinates default to 0, and those zeros are passed unchanged to the route
		// screen and to the result.
		providerLatitude = intent.getDoubleExtra("providerLatitude", 0);
		providerLongitude = intent.getDoubleExtra("providerLongitude", 0);
		userLatitude = intent.getDoubleExtra("latitude", 0);
		userLongitude = intent.getDoubleExtra("longitude", 0);

		backButton = (ImageView) findViewById(R.id.btn_view_back);
		titleText = (TextView) findViewById(R.id.txtvTitle4CServiceProviderDetail);
		addressText = (TextView) findViewById(R.id.txtv_address);
		webView = (WebView) findViewById(R.id.webvDetails4CServiceProviderDetail);
		preOrderButton = (Button) findViewById(R.id.btnPreOrder);

		titleText.setText(intent.getStringExtra("title"));
		// A null address shows as an empty field after the label instead of the text "null".
		addressText.setText("地址 : " + (addr != null ? addr : ""));

		// 详情网页内的链接留在本页打开
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(intent.getStringExtra("url"));

		// subscribe 为 1 的服务商接受预约
		preOrderButton.setVisibility(intent.getIntExtra("subscribe", 0) == 1 ? View.VISIBLE : View.GONE);

		backButton.setOnClickListener(this);
		addressText.setOnClickListener(this);
		preOrderButton.setOnClickListener(this);

		// The load starts after the listeners are set, so an early tap on the booking button finds
		// provider == null and gets the toast.
		new ProviderDetailLoadTask(this).execute(providerId);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_view_back) {
			onBackPressed();
		} else if (id == R.id.txtv_address) {
			// 路线：从用户位置到服务商
			Intent intent = new Intent(this, CSShowRouteActivity.class);
			intent.putExtra("providerLatitude", providerLatitude);
			intent.putExtra("providerLongitude", providerLongitude);
			intent.putExtra("latitude", userLatitude);
			intent.putExtra("longitude", userLongitude);
			startActivity(intent);
		} else if (id == R.id.btnPreOrder) {
			// A null load result also leaves provider null, and then every tap keeps showing this
			// toast.
			if (provider == null) {
				ToastUtils.showToast(this, "正在获取服务商信息，请稍候!", Toast.LENGTH_LONG).show();
				return;
			}
			// 其他服务预约：机构、预约时段、所属区县由详情给出
			Intent intent = new Intent(this, Sb_mycollection_det.class);
			// Both organname and name carry the provider name. The county and booking times come
			// from the loaded detail; the rest come from this screen's extras.
			intent.putExtra("servicetype", "OTHER_SERVICE");
			intent.putExtra("from", "main");
			intent.putExtra("chosen", true);
			intent.putExtra("organcode", organcode);
			intent.putExtra("organregion", organregion);
			intent.putExtra("organname", name);
			intent.putExtra("name", name);
			intent.putExtra("county", provider.getCounty());
			intent.putExtra("preordertime", provider.getPreordertime());
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// 列表收到 200 后把地图移到该服务商
		Intent data = new Intent();
		data.putExtra("providerLatitude", providerLatitude);
		data.putExtra("providerLongitude", providerLongitude);
		// setResult must come before super.onBackPressed, which finishes the activity and delivers
		// whatever result is set at that moment. The back button routes here too, so both exits
		// return 200.
		setResult(RESULT_PROVIDER_LOCATION, data);
		super.onBackPressed();
	}
}
