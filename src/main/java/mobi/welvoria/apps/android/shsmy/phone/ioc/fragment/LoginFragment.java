/*
 * Login screen: it reads the user name and password, checks that both are non-blank, and runs
 * FetchUserTask, whose result comes back through refreshViewContent. On success, the credentials,
 * the password value returned by the server and the user id are saved to preferences, and the
 * user's role ids choose the leader or normal-user path. onResume refills the fields from
 * preferences, and when auto-login is on and Utils reports at most one fragment load, it logs in
 * without a click.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.SettingsActivity;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.User;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.BroadcastNotifier;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class LoginFragment extends BaseFragment {
	protected static final String TAG = LoginFragment.class.getSimpleName();
	/**
	 * Separate from BaseFragment's private notifier; it is created in onCreateView and used to
	 * broadcast the connect state for leaders.
	 */
	private BroadcastNotifier mBroadcaster;
	
	/** 用户名输入框 */
	private EditText userNameEdit;
	
	/** 密码输入框 */
	private EditText passwordEdit;
	
	/** 登陆按钮 */
	private Button buttonLogin;
		
	/**
	 * 处理登陆处理
	 */
	private void loginHandler() {		
    	String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        
        // If either field fails isNotBlank, the login stops here with a toast and no request is
        // sent.
        if (!StringUtils.isNotBlank(userName)
        	|| !StringUtils.isNotBlank(password)) {
        	
            Toast.makeText(getActivity(), R.string.msg_required_user_password, 
            		Toast.LENGTH_SHORT).show();
            
        } else { 
        	// 开始启动登陆
        	String value = PreferenceHelper
        		.getInstance(getActivity())
        			.getString("preference_username", "");
        	if (value != null) {
        		StringUtils.isEqualText(value, userNameEdit.getText().toString());
        	}
        	FetchUserTask task = new FetchUserTask(this);
			if (!task.getStatus().equals(AsyncTask.Status.RUNNING)) {
				task.execute(userNameEdit.getText().toString(),
						passwordEdit.getText().toString());
				// FetchUserTask.onPreExecute also shows the dialog; the same instance is reused,
				// so the second call only refreshes its message.
				showProgressDialog();
			}
        }
	}

	/**
	 * 更新布局内容
	 * 
	 * @param user
	 */
	final void refreshViewContent(User user) {
		// Null covers both rejected credentials and any network or parse failure in FetchUserTask.
		if (user == null) {
			Toast.makeText(getSherlockActivity(), R.string.msg_error_login,
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        
		PreferenceHelper.getInstance(getActivity()).putBoolean(
				"preference_is_auto_login", true);
		PreferenceHelper.getInstance(getActivity()).putString(
				"preference_username", userName);
		PreferenceHelper.getInstance(getActivity()).putString(
				"preference_password", password);
		// Stores the password value the server returned next to the typed one.
		PreferenceHelper.getInstance(getActivity()).putString(
				"preference_encoder_password", user.getPassword());
		PreferenceHelper.getInstance(getActivity()).putLong(
				"preference_user_id", user.getId());
		
		// 角色判断
		if (user.getRoleIdList() != null && user.getRoleIdList().size() > 0) {
			// The first matching role decides the path: an id below 7 takes the leader path,
			// exactly 7 takes the normal-user path, and ids above 7 are skipped. Example: [9, 3]
			// skips 9 and picks leader on 3, while [7, 2] stops at 7 as a normal user. If no id is
			// 7 or lower, no role flag is written. The elements must be non-null, since they are
			// unboxed for the comparisons.
			for (Long roleId : user.getRoleIdList()) {
				// 不处于一般用户组织
				if (roleId < 7L) {
					mBroadcaster.broadcastIntentWithState(R.id.connect);
					loginAsLeaderHandler(); // 登陆
					PreferenceHelper.getInstance(getActivity()).putBoolean(
							"preference_current_role", true);
					// Leaders get a reconnection count of 7, stored in the shared static field.
					Utils.RECONNECTION_TIMES = 7;
					break;
					
				} else if (roleId == 7L) {
					loginAsNormalUserHandler(); // 登陆
					PreferenceHelper.getInstance(getActivity()).putBoolean(
							"preference_current_role", false);
					break;
				}
			}
		}
	}
	
	/**
	 * 作为领导登陆处理
	 */
	public void loginAsLeaderHandler() {		
    	dismissProgressDialog();
	}

	/**
	 * 作为一般用户登陆处理
	 */
	public void loginAsNormalUserHandler() {
		dismissProgressDialog();
	}
	
	/**
	 * 登陆Click
	 */
	public void loginClick(View view) {
		InputMethodManager imm = (InputMethodManager) 
				getActivity().getSystemService(	Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard tied to the user-name field's window before login starts.
		imm.hideSoftInputFromWindow(userNameEdit.getWindowToken(), 
				InputMethodManager.HIDE_NOT_ALWAYS);
		loginHandler();
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.d(TAG, "Configuration.ORIENTATION_LANDSCAPE");
		} else {
			Log.d(TAG, "Configuration.ORIENTATION_PORTAIT");
		}			
	}
	
	/**
	 * 选项菜单
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears any items already in the menu so only this screen's options show.
		menu.clear();
		inflater.inflate(R.menu.ioc_action_display_options, menu);
	}
	
	/**
	 * 构造布局及其它相关事件
	 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	// 允许显示菜单项
    	setHasOptionsMenu(true);
    	// 设置标题
        setTitle(R.string.app_name);
    	
        final View view = inflater.inflate(R.layout.ioc_login, container, false);
        
        userNameEdit = (EditText) view.findViewById(R.id.userName);   
        passwordEdit = (EditText) view.findViewById(R.id.password);   
        
        buttonLogin =  (Button) view.findViewById(R.id.button_login);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	loginClick(v);
            }
        });
                
		// Created here, so refreshViewContent depends on the view having been created first.
		mBroadcaster = new BroadcastNotifier(getActivity());
                
        return view;
    }
    
    /**
	 * 处理选项菜单各项事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.settings_item) {
			// 工具按钮事件
			Intent intent = new Intent(getActivity(), SettingsActivity.class);
			startActivity(intent);
			
        } else if (item.getItemId() == R.id.action_quit_item) {
            getActivity().finish();
        }
		
		// Returns false without calling super, so BaseFragment's quit and logout handling is not
		// used on this screen.
		return false;
	}
	
	@Override
    public void onResume() {
		super.onResume();
		// 加载缓存
		boolean isAutoLogin = PreferenceHelper
				.getInstance(getActivity())
					.getBoolean("preference_is_auto_login", false);
		// 用户名
		String userName = PreferenceHelper
				.getInstance(getActivity())
					.getString("preference_username", "");
		userNameEdit.setText(userName);
        if (isAutoLogin) {
        	// 密码
        	String password = PreferenceHelper
        		.getInstance(getActivity())
        			.getString("preference_password", "");
        	// The saved password is restored only when auto-login is on, and logout clears that
        	// flag.
        	passwordEdit.setText(password);
        }
        
        // 如果已经自动登陆成功，并且是第一次加载布局，则自动跳转
        if (isAutoLogin && (Utils.getFragmentLoadCount() <= 1)) {
        	// The counter check limits automatic login to when Utils reports at most one fragment
        	// load; otherwise the filled form waits for a click.
        	loginHandler();
        }
	}
    
    /**
	 * 保存当前布局的相关数据
	 */
	@Override 
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
