/*
 * Lets the user pick a billing unit and enter an account number, then hands both back to the
 * calling screen. A chosen unit arrives through onActivityResult, which also sets the input hint
 * and length limit from that unit's account length. verifyAccount and subscribeAccount start
 * worker threads whose handlers are bound to the main looper. finishGoNext and finishGoSubscribe
 * close the screen with a RESULT_OK intent. accountDirty, submitting, accountEdit, companyId and
 * type are package-visible state that the static methods read.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class BillConfirmActivity extends BaseActivity {

	private LinearLayout companyLayout = null;
	private LinearLayout accountLayout = null;
	private LinearLayout nextLayout = null;

	private TextView companyView = null;
	EditText accountEdit = null;

	String companyId = "";
	/**
	 * This default is overwritten in onCreate by the intent's "type" extra.
	 */
	String type = "3";
	private String account = "";

	/**
	 * onActivityResult acts only on results that carry this code together with RESULT_OK.
	 */
	private final int requestCode = 100;

	boolean accountDirty = false;
	boolean submitting = false;

	private View.OnClickListener companyClickListener = new OpenCompanyListener(this);
	private View.OnClickListener accountClickListener = new FocusFieldListener(this);
	private TextWatcher accountWatcher = new ClearSubscribeFlagWatcher(this);
	private View.OnClickListener nextClickListener = new SubmitAccountListener(this);

	static void verifyAccount(BillConfirmActivity activity, String account, String companyId, String type)
	{
		// The type goes only to the handler; the query thread receives just the account and
		// companyId.
		SubscriptionCheckHandler handler = new SubscriptionCheckHandler(activity, activity.getMainLooper(), account, companyId, type);
		new AccountQueryThread2(activity, account, companyId, handler).start();
	}

	static void subscribeAccount(BillConfirmActivity activity, String account, String companyId, String type, boolean goNext)
	{
		// goNext is passed to the handler, which runs on the main looper once the thread reports
		// back.
		BillInfoHandler handler = new BillInfoHandler(activity, activity.getMainLooper(), goNext);
		new BillInfoThread(activity, account, companyId, type, handler).start();
	}

	static void finishGoNext(BillConfirmActivity activity)
	{
		Bundle bundle = new Bundle();
		// The account is read from the edit field's current text, not from the account field, so
		// edits made since onCreate are returned.
		bundle.putString("account", activity.accountEdit.getText().toString());
		bundle.putString("companyId", activity.companyId);
		bundle.putString("type", activity.type);
		bundle.putString("go", "goNext");
		Intent intent = new Intent();
		intent.putExtras(bundle);
		// setResult has to come before finish for the caller to receive these extras.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	static void finishGoSubscribe(BillConfirmActivity activity)
	{
		Bundle bundle = new Bundle();
		bundle.putString("account", activity.accountEdit.getText().toString());
		bundle.putString("companyId", activity.companyId);
		bundle.putString("type", activity.type);
		// Apart from this "go" value, the extras are identical to those set in finishGoNext.
		bundle.putString("go", "goSubcribe");
		Intent intent = new Intent();
		intent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		if ((Activity.RESULT_OK == resultCode) && (requestCode == this.requestCode))
		{
			companyId = data.getStringExtra("id");
			String company = data.getStringExtra("company");
			// Names longer than 16 characters are cut to their first 15 plus "...": a 20-character
			// name shows 15 characters and the dots, while one of exactly 16 is shown whole.
			if (company.length() > 16)
				company = company.substring(0, 15) + "...";
			companyView.setText(company);

			UnitInfo curUnit = BillingService.getInstance().getUnitById(type, companyId);
			if (curUnit != null)
			{
				int accountLength = curUnit.getAccountLength();
				accountEdit.setHint("户号请输入" + accountLength + "位的数字");
				// setFilters replaces any earlier filters, so the cap always matches the unit just
				// chosen; an account length of 10 limits input to 10 characters.
				accountEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(accountLength) });
			}
			else
			{
				// Without a known unit, the cap falls back to 12 characters.
				accountEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(12) });
				accountEdit.setHint("户号请输入8-12位的数字");
			}
			
			// Picking a new unit clears accountDirty.
			accountDirty = false;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billconfirm);

		((ImageView)findViewById(R.id.btn_view_back)).setOnClickListener(new FinishActivityListener(this));

		account = this.getIntent().getStringExtra("account");
		companyId = this.getIntent().getStringExtra("companyId");
		type = this.getIntent().getStringExtra("type");

		nextLayout = (LinearLayout)this.findViewById(R.id.ll_next);
		nextLayout.setOnClickListener(nextClickListener);

		companyLayout = (LinearLayout)this.findViewById(R.id.ll_company);
		accountLayout = (LinearLayout)this.findViewById(R.id.ll_account);
		companyView = (TextView)this.findViewById(R.id.txtv_company);
		accountEdit = (EditText)this.findViewById(R.id.txtv_account);

		companyLayout.setOnClickListener(companyClickListener);
		accountLayout.setOnClickListener(accountClickListener);
		accountEdit.addTextChangedListener(accountWatcher);

		// Applies the same lookup, truncation and length rules as onActivityResult, here for the
		// unit passed in by the intent.
		UnitInfo curUnit = BillingService.getInstance().getUnitById(type, companyId);
		if (curUnit != null)
		{
			String company = curUnit.getCompany();
			if (company.length() > 16)
				company = company.substring(0, 15) + "...";
			companyView.setText(company);
			
			int accountLength = curUnit.getAccountLength();
			accountEdit.setHint("户号请输入" + accountLength + "位的数字");
			accountEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(accountLength) });
		}
		else
		{
			companyView.setText("");
			accountEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(12) });
			accountEdit.setHint("户号请输入8-12位的数字");
		}
		
		// The filter set above also clips this text, so a preset account longer than the limit is
		// shortened. The watcher is already attached and sees this change, which is why both flags
		// are reset afterwards to leave them false.
		accountEdit.setText(account);
		accountDirty = false;
		submitting = false;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
