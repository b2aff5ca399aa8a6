/*
 * Shows the password-recovery choices for one account. onCreate reads the "username" extra and a
 * serialized map from the "data" extra, masks the account name into the header, and builds a list
 * whose rows depend on the bindMobile and bindQuestion flags. Each of the four flag combinations
 * installs its own item-click listener, so that listener has to match the row order chosen in its
 * branch. When a screen started from here returns RESULT_OK under request code 100, 200 or 300,
 * this activity returns the username with RESULT_OK and finishes, so the success moves on to its
 * own caller.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.FindPwdMethodAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class FindPwdMethodActivity extends BaseActivity {
	
	String username;
	private ListView methodList;
	private ImageView backButton;
	private TextView titleView;
	private Bundle extras;
	private FindPwdMethodAdapter adapter;	
	private boolean checked = false;
	/**
	 * onActivityResult handles results under these three codes in exactly the same way.
	 */
	private final int requestCodeFirst = 100;
	private final int requestCodeSecond = 200;
	private final int requestCodeThird = 300;
	
	boolean isReal;     //是否实名登陆
	private boolean bindMobile; //是否绑定手机号码
	private boolean bindQuestion; //是否绑定安全保护问题
	String mobile;
	/**
	 * Second line of the mobile row: either the masked bound number or a prompt to bind a phone
	 * first.
	 */
	private String mobileTip;
	String question;
	
	
	@Override
	protected void onResume(){
		super.onResume();
	}
	
	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.activity_findpwd_method);	
	    
	    if(getIntent() != null){
	    	extras = getIntent().getExtras();
	    	// The extras must be present, and the map must hold Boolean values under isReal,
	    	// bindMobile and bindQuestion, because unboxing a missing key throws a
	    	// NullPointerException.
	    	Map data = (Map) extras.getSerializable("data");
	    	username = extras.getString("username");
	    	
	    	isReal = (Boolean) data.get("isReal");
	    	bindMobile = (Boolean) data.get("bindMobile");
	    	bindQuestion = (Boolean) data.get("bindQuestion");
	    	if(bindMobile){
	    		mobile = (String) data.get("mobile");
		    	// Keeps characters 0 to 2 and everything from index 7 on, so an 11-digit
		    	// "12345678901" reads "123****8901". A number shorter than 7 characters makes
		    	// substring throw.
		    	mobileTip = "如果您的手机" + mobile.substring(0, 3) 
		    			+ "****" + mobile.substring(7, mobile.length()) + "还在使用";
	    	} else {
	    		mobileTip = "您没有绑定手机号,请先绑定手机号码";
	    	}	    	
	    	
	    	if(bindQuestion){
	    		// question is read only when a question is bound, and otherwise stays null.
	    		question = (String) data.get("question");
	    	}
	    	
	    }
			
		titleView = (TextView)findViewById(R.id.tv_title);
		methodList = (ListView)findViewById(R.id.lv_method);
		
		
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		
		int index = 0;
		String str = "您正在为账号po****g重置登录密码，请选择找回方式:";
		int usernameLen = str.length();
		
	    // Keeps the first two characters and the last one, so "abcdef" becomes "ab****f". The
	    // username extra must be present and at least two characters long, or this line throws.
	    String subUsername = username.substring(0, 2) + "****" + username.substring(username.length() - 1);
		if (usernameLen > 0) {
			// Puts the masked name in place of the placeholder in the header template.
			String month = "您正在为账号po****g重置登录密码，请选择找回方式:".replace("po****g",subUsername);
			
			SpannableString msp = new SpannableString(month);

			// Looks up where the masked name sits in the finished sentence, so only that part is
			// coloured black. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
			// the span.
			index = month.indexOf(subUsername);
			if (index >= 0) {
				msp.setSpan(new ForegroundColorSpan(Color.BLACK), index,
						index + subUsername.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			titleView.setText(msp);
		}
		
		// Manual service is always the last row. When both are bound, the mobile row comes before
		// the question row, so row positions differ from branch to branch.
		if (bindMobile && bindQuestion) {
			int[] imgResourceList = {R.drawable.item_findpwd_bymobile,R.drawable.item_findpwd_byquestion,R.drawable.item_findpwd_byperson};
			String[] titleList = {"通过手机验证码","通过安全保护问题","通过人工服务"};
			String[] contentList = {mobileTip,"如果您记得预留的安全保护问题","填写信息、上传证件照，我们会尽快受理"};
			adapter = new FindPwdMethodAdapter(this, imgResourceList, titleList, contentList);
			methodList.setAdapter(adapter);
			methodList.setOnItemClickListener(new FindPwdMethodItemListener(this));
		}else if (bindMobile && bindQuestion == false) {
			int[] imgResourceList = {R.drawable.item_findpwd_bymobile,R.drawable.item_findpwd_byperson};
			String[] titleList = {"通过手机验证码","通过人工服务"};
			String[] contentList = {mobileTip,"填写信息、上传证件照，我们会尽快受理"};
			adapter = new FindPwdMethodAdapter(this, imgResourceList, titleList, contentList);
			methodList.setAdapter(adapter);
			methodList.setOnItemClickListener(new FindPwdMethodMobilePersonListener(this));
		}else if (bindMobile == false && bindQuestion) {
			int[] imgResourceList = {R.drawable.item_findpwd_byquestion,R.drawable.item_findpwd_byperson};
			String[] titleList = {"通过安全保护问题","通过人工服务"};
			String[] contentList = {"如果您记得预留的安全保护问题","填写信息、上传证件照，我们会尽快受理"};
			adapter = new FindPwdMethodAdapter(this, imgResourceList, titleList, contentList);
			methodList.setAdapter(adapter);
			methodList.setOnItemClickListener(new FindPwdMethodQuestionPersonListener(this));
		}else if (bindMobile == false && bindQuestion == false) {
			// With neither method bound, manual service is the only row.
			int[] imgResourceList = {R.drawable.item_findpwd_byperson};
			String[] titleList = {"通过人工服务"};
			String[] contentList = {"填写信息、上传证件照，我们会尽快受理"};
			adapter = new FindPwdMethodAdapter(this, imgResourceList, titleList, contentList);
			methodList.setAdapter(adapter);
			methodList.setOnItemClickListener(new FindPwdMethodPersonListener(this));
		}
		
		backButton.setOnClickListener(new FindPwdMethodBackListener(this));
	}
	

	/**
	 * Only RESULT_OK acts; any other result leaves this screen open. The returned intent is not
	 * read, and the username sent back is the one this screen received.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == requestCodeFirst && resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", username);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else if (requestCode == requestCodeSecond && resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", username);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else if (requestCode == requestCodeThird && resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", username);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	
}
