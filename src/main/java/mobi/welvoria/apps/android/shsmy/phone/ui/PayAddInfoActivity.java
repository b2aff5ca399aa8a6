/*
 * A form for adding a utility bill account: the user picks a pay type, then a company from a
 * dialog, then enters an account number or scans it from a bill barcode. Click listeners and tasks
 * receive this activity and change its state through the package-level static helpers. For
 * example, setCompany followed by resetAccountNo shows the scan button only when the chosen
 * company has a code in UtilityCompanyMap. A scan result is parsed with a barcode rule taken from
 * the pay type text. onSubmit checks that a company is chosen and the number is not blank before
 * starting BindPayTask with the company id.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.LinkedHashMap;

import com.wonders.bill.barcode.BarcodeParser;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayCompanyItemInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayCompanyListInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayTypeListInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.UtilityCompanyMap;

public class PayAddInfoActivity extends BaseActivity {

	private InputMethodManager inputMethodManager;

	private TextView titleText;

	private RelativeLayout typeLayout;
	EditText typeInput;
	PayTypeListInfo payTypeList;
	String payType;

	private RelativeLayout companyLayout;
	EditText companyInput;
	PayCompanyListInfo companyList;
	PayCompanyItemInfo company;

	EditText accountNoInput;
	ImageView barcodeButton;

	ProgressDialog progressDialog;

	/**
	 * The map is declared as a HashMap, but the LinkedHashMap instance keeps entries in insertion
	 * order when iterated.
	 */
	public HashMap<String, PayCompanyListInfo> companies = new LinkedHashMap<String, PayCompanyListInfo>();

	/**
	 * onActivityResult matches against this value, so the scan request must be started with it.
	 */
	private final int scanRequestCode = 1031;

	/**
	 * A null type is ignored and leaves the previous type and text unchanged, unlike setCompany,
	 * which clears on null.
	 */
	static void setPayType(PayAddInfoActivity activity, String type) {
		if (type != null) {
			activity.payType = type;
			activity.typeInput.setText(activity.payType);
		}
	}

	/**
	 * A null item clears both the chosen company and its text field, so onSubmit then rejects the
	 * form.
	 */
	static void setCompany(PayAddInfoActivity activity,
			PayCompanyItemInfo item) {
		if (item != null) {
			activity.company = item;
			activity.companyInput.setText(activity.company.getInfName());
		} else {
			activity.company = null;
			activity.companyInput.setText("");
		}
	}

	/**
	 * Nothing is shown for a null list. The names are built in the same order as info.getData(),
	 * so a tapped index points at the matching item; for example, with three companies, tapping
	 * the second name is index 1, which is the second item.
	 */
	static void showCompanyDialog(PayAddInfoActivity activity,
			PayCompanyListInfo info) {
		if (info != null) {
			ContextThemeWrapper wrapper = new ContextThemeWrapper(activity,
					R.style.dialogSmallTextSize);
			AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
			builder.setTitle("缴费公司");
			CharSequence[] names = new CharSequence[info.getData().size()];
			for (int index = 0; index < info.getData().size(); index++) {
				names[index] = ((PayCompanyItemInfo) info.getData().get(index))
						.getInfName();
			}
			builder.setItems(names, new CompanyItemClickListener(activity,
					info));
			builder.show();
		}
	}

	// 清空户号，并按是否支持扫码显示或隐藏扫码按钮
	static void resetAccountNo(PayAddInfoActivity activity) {
		// The number is cleared first, so a number typed for an earlier type or company never
		// carries over.
		activity.accountNoInput.setText("");
		// The scan button is visible only when a type is set, a company is set and
		// UtilityCompanyMap has a code for that company's name; otherwise it is hidden with GONE,
		// and visibility is only changed when it differs.
		if (activity.payType != null
				&& activity.company != null
				&& UtilityCompanyMap.getInstance().getCode(
						activity.company.getInfName()) != null) {
			if (activity.barcodeButton.getVisibility() != View.VISIBLE) {
				activity.barcodeButton.setVisibility(View.VISIBLE);
			}
		} else if (activity.barcodeButton.getVisibility() != View.GONE) {
			activity.barcodeButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful scan reply is handled here; every other request or result code goes to
		// super.
		if (resultCode == RESULT_OK && requestCode == scanRequestCode) {
			String result = data.getStringExtra("SCAN_RESULT");

			if (result != null)
				Log.e("barcode", result);

			try {
				Integer rule = null;
				// The rule comes from the first matching character in the type text, checked in
				// order: water, then electricity, then gas (either of two characters). For
				// example, a type containing "电" gives ELECTRICITY, and a type with none of these
				// passes a null rule.
				if (payType != null) {
					if (payType.indexOf("水") >= 0) {
						rule = BarcodeParser.WATER;
					} else if (payType.indexOf("电") >= 0) {
						rule = BarcodeParser.ELECTRICITY;
					} else if (payType.indexOf("燃") >= 0
							|| payType.indexOf("煤") >= 0) {
						rule = BarcodeParser.GAS;
					}
				}
				// company is dereferenced here; it is set whenever the scan button is visible,
				// because resetAccountNo hides the button without a company.
				result = BarcodeParser.parseAccountNo(
						result,
						rule,
						UtilityCompanyMap.getInstance().getCode(
								company.getInfName()));
				// A null parse result clears the field and shows the same long toast as a thrown
				// exception.
				if (result != null) {
					accountNoInput.setText(result);
				} else {
					accountNoInput.setText("");
					ToastUtils
							.showToast(
									this,
									"户号解析失败，或许您的账单类型有误，请稍后重试或尝试手动输入",
									Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				// Any exception from parsing is handled the same way as a null result.
				accountNoInput.setText("");
				ToastUtils.showToast(this,
						"户号解析失败，或许您的账单类型有误，请稍后重试或尝试手动输入",
						Toast.LENGTH_LONG).show();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	public void onBackClick(View v) {
		this.finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paylist_add);

		// 获得输入法调用
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Not cancelable, so the user cannot dismiss it while a task is running.
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);

		titleText = (TextView) findViewById(R.id.txtTitle);
		typeLayout = (RelativeLayout) findViewById(R.id.layoutChoseType);
		typeInput = (EditText) findViewById(R.id.txtType);
		companyLayout = (RelativeLayout) findViewById(R.id.layoutChoseCompany);
		companyInput = (EditText) findViewById(R.id.txtCompany);
		accountNoInput = (EditText) findViewById(R.id.editNo);
		barcodeButton = (ImageView) findViewById(R.id.imgPayBarcode);

		UserSession session = UserSession.getInstance();
		UserInfo info = session.loadUserInfo();

		// The title greets the stored user by name.
		titleText.setText("欢迎市民云朋友：" + info.getName());

		typeLayout.setOnClickListener(new PayTypeClickListener(this));
		companyLayout.setOnClickListener(new CompanyClickListener(this));
		barcodeButton.setOnClickListener(new ScanClickListener(this));
		accountNoInput.addTextChangedListener(new AlphanumericTextWatcher(this));

		// Pay types load in the background, so the type choice is available only after this task
		// finishes.
		new LoadPayTypesTask(this).execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onSubmit(View v) {

		// Company is checked before the number; the pay type itself is not checked here.
		if (company == null) {
			ToastUtils.showToast(this, "请选择缴费公司", Toast.LENGTH_LONG).show();
			return;
		}
		// Trimming applies only to this blank check; the number sent below is the text exactly as
		// typed.
		if (accountNoInput.getText().toString().trim()
				.equalsIgnoreCase("")) {
			ToastUtils.showToast(this, "请输入户号", Toast.LENGTH_LONG).show();
			return;
		}

		// Sends the chosen company's id and the raw field text to the bind task.
		new BindPayTask(this, company.getId(), accountNoInput.getText()
				.toString()).execute();
	}
}
