/*
 * Base class for screen fragments. On create, each instance registers a CommonReceiver for the
 * app's local status broadcasts, and it unregisters it on destroy, so status updates reach the
 * fragment's progress dialog. It also owns a lazily built progress dialog, the shared quit and
 * logout menu, and helpers that swap fragments through Utils, using the class name as the key.
 * Logout clears the auto-login flag, broadcasts a disconnect state and returns to a fresh
 * LoginFragment through popBackStackFragment(0).
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.BroadcastNotifier;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

/**
 * Fragment基类，处理系统共有功能
 * 
 */
public abstract class BaseFragment extends SherlockFragment {
	protected static final String TAG = BaseFragment.class.getSimpleName();

	/** 当前界面的广播接收器 */
	private CommonReceiver commonReceiver;
	
	/** 通知消息分发器 */
	private BroadcastNotifier mBroadcaster;
	
	/** 进度对话框 */
	private ProgressDialog progressDialog;
	
	/**
	 * Set at the end of onDestroy, so a late status broadcast or task callback no longer dismisses
	 * the dialog of a torn-down fragment.
	 */
	private boolean destroyed = false;
		
    public void dismissProgressDialog() {
    	if (progressDialog != null && !destroyed) {
    		progressDialog.dismiss();
    	}
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	commonReceiver = new CommonReceiver(this);
    	// Only local broadcasts that carry this action and the default category reach the
    	// receiver, so senders must use the same pair.
    	IntentFilter statusIntentFilter = new IntentFilter(
    		    "mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
    	statusIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
    	LocalBroadcastManager
    		.getInstance(getActivity())
    			.registerReceiver(commonReceiver,
    					statusIntentFilter);
    	
    	mBroadcaster = new BroadcastNotifier(getActivity());
    }
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ioc_action_common, menu);
    }

    @Override
    public void onDestroy() {
    	if (commonReceiver != null) {
	        // Unregister the broadcast receiver
	        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(commonReceiver);
	        commonReceiver = null;
    	}
        super.onDestroy();
        destroyed = true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        case R.id.quit_item:
            getActivity().finish();
        	break;

        case R.id.logout_item: 
        	PreferenceHelper.getInstance(getSherlockActivity()).putBoolean(
        			"preference_is_auto_login", false);
        	
        	// Announces the disconnect through BroadcastNotifier before the screen returns to
        	// login.
        	mBroadcaster.broadcastIntentWithState(R.id.disconnect);
        	
        	popBackStackFragment(0);
            break;
            
        default:
            return super.onOptionsItemSelected(item);
        }

        return true;
    }   
    
	/**
	 * 弹出Fragmentv
	 */
	public void popBackStackFragment(int ret) {
		// When ret > 0, the first back-stack entry not named after LoginFragment is restored; ret
		// == 0 clears the stack and shows a new LoginFragment; a negative ret finishes the
		// activity. Example: a stack of [LoginFragment, A, B] with ret 1 skips index 0 and picks A
		// at index 1, then clears the whole stack and shows a new A added to the back stack.
		FragmentManager manager = getFragmentManager();
		if (ret > 0) {			
			for (int i = 0, j = manager.getBackStackEntryCount(); i < j; i++) {
				// The name is read before the stack is cleared, because the entry is gone
				// afterwards.
				String name = manager
					.getBackStackEntryAt(i)
					.getName();
				if (!StringUtils.isEqualText(name, LoginFragment.class.getName())) {	
					manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					if (StringUtils.isNotBlank(name)) {
						Fragment fragment = Fragment.instantiate(getActivity(), name);
						Utils.replaceFragment(manager, fragment, name, true);
					} else {
						boolean isLeader = PreferenceHelper.getInstance(getActivity()).getBoolean(
				    			"preference_current_role", false);
				    }
					// Stops after the first match; if every entry is LoginFragment, nothing
					// happens.
					break;
				}
			}
			
		} else if (ret == 0) {
			manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			Fragment fragment = Fragment.instantiate(getActivity(), LoginFragment.class.getName());
			Utils.replaceFragment(manager, fragment, LoginFragment.class.getName(), true);
			
		} else {
			getActivity().finish();
		}
	}
	
	/**
	 * 删除指定tag的Fragment
	 * 
	 * @param tag
	 */
	public void removeFragment(String tag) {
		FragmentManager manager = getChildFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Looks the tag up in the child fragment manager, not the host's. commitAllowingStateLoss
		// lets this run after state is saved, but the removal can then be lost when state is
		// restored.
		transaction.remove(manager.findFragmentByTag(tag));
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * 替换Fragment
	 * 
	 * @param fragment
	 */
	public void replaceFragment(
			Class<? extends SherlockFragment> fragment, Bundle args) {
		Fragment f = Fragment.instantiate(getActivity(), fragment.getName());
		f.setArguments(args);
		FragmentManager manager = getFragmentManager();
		// The fragment is always added to the back stack, and the class name is the key that
		// popBackStackFragment and CommonReceiver compare against.
		Utils.replaceFragmentWithAnimation(manager, f, fragment.getName(), true);		
	}
	
	/**
	 * 替换Fragment
	 * 
	 * @param fragment
	 * @param args
	 * @param addToBackStack 是否添加到回退栈
	 */
	public void replaceFragment(
			Class<? extends SherlockFragment> fragment, 
			Bundle args, boolean addToBackStack) {
		Fragment f = Fragment.instantiate(getActivity(), fragment.getName());
		f.setArguments(args);
		FragmentManager manager = getFragmentManager();
		Utils.replaceFragmentWithAnimation(manager, f, 
				fragment.getName(), addToBackStack);		
	}
	
	/**
	 * 设置fragment标题
	 * 
	 * @param id 资源ID
	 */
	public void setTitle(int id) {
		getSherlockActivity().getSupportActionBar().setTitle(id);
    }
	
	/**
	 * 显示进度对话框
	 * 
	 */
	public void showProgressDialog() {
		// Built once and reused; the message is reset on each call.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setIndeterminate(true);
			progressDialog.getWindow().setGravity(Gravity.CENTER);
			
		}
		String value = getResources().getString(R.string.text_loading);
		progressDialog.setMessage(value);
		progressDialog.show();
	}
	
}
