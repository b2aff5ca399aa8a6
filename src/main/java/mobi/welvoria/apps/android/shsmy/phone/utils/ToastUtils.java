/*
 * Keeps one Toast for the whole process and reconfigures it on each call, so repeated messages
 * reuse the same toast; callers must call show themselves.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * toast工具类
 */
public final class ToastUtils {
	
    private static Toast toast;
    private static View view;
    private static Context context;
    /**
     * 获取复用的通知Toast（不会自动显示）
     * @param duration 显示时长：Toast.LENGTH_SHORT / 0, Toast.LENGTH_LONG / 1
     */
    public static Toast showToast(Context ctx, CharSequence msg, int duration) {
    	if(toast == null){
    		// The application context is stored, so the static field holds no activity; ctx from
    		// later calls is ignored.
    		ToastUtils.context = ctx.getApplicationContext();
    		toast = Toast.makeText(ToastUtils.context, msg, duration);
	    	view = toast.getView();
    	}

    	if(view != null){
	    	toast.setView(view);
    	}
    	toast.setText(msg);
    	toast.setDuration(duration);
    	return toast;
    }
    
 }
