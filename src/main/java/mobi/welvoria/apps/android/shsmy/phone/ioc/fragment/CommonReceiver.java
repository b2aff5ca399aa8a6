/*
 * Turns the integer status in each local broadcast into UI feedback on the owning BaseFragment. On
 * error or completion it shows a toast and dismisses the progress dialog, on start it shows the
 * dialog, and for connecting or writing it does nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 接收状态广播并更新所属的Fragment
 * 
 */
class CommonReceiver extends BroadcastReceiver {
    CommonReceiver(BaseFragment fragment) {
    	super();
    	owner = fragment;
    }
    /**
     * This is the fragment that registered the receiver and unregisters it in onDestroy, so
     * owner.getActivity() is expected to be attached while broadcasts arrive.
     */
    final BaseFragment owner;
    // Called when the BroadcastReceiver gets an Intent it's registered to
    // receive
    @Override
    public void onReceive(Context context, Intent intent) {
    	// A missing extra yields 0, which is handled only if it equals one of the status ids
    	// below.
    	int status = intent.getIntExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
    	
    	if (status == R.id.action_status_error) {
    		Toast.makeText(owner.getActivity(), R.string.msg_send_task_failed, 
    				Toast.LENGTH_SHORT).show();
    		owner.dismissProgressDialog();
    	
    	} else if (status == R.id.action_status_complete) {
    		Toast.makeText(owner.getActivity(), R.string.msg_send_task_success, 
    				Toast.LENGTH_SHORT).show();
    		owner.dismissProgressDialog();
    		
    		FragmentManager manager = owner.getSherlockActivity().getSupportFragmentManager();
    		Fragment fragment = manager
    			.findFragmentByTag(TaskPreviewlFragment.class.getName());
    		// After success, the activity closes only when a TaskPreviewlFragment is registered
    		// under its class-name tag.
    		if (fragment != null) {
    			owner.getSherlockActivity().finish();
    		}
    		
    	} else if (status == R.id.action_status_started) {
    		// 显示进度条
    		owner.showProgressDialog();
    		
    	} else if (status == R.id.action_status_connecting) {			
    		
    	} else if (status == R.id.action_status_writing) {			
    		
    	}
        	
    }
}
