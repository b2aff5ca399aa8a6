/*
 * Process-wide holder of the application context, the "user_octopus" preferences and the telephony
 * manager that other SDK classes read. Until init is called, each getter except getBaseUrl returns
 * null. init also installs the error callback on CommonErrorHandler and writes the base URL back
 * into APIConfig.
 */
package mobile.wonders.wdyun.context;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import mobile.wonders.wdyun.config.APIConfig;
import mobile.wonders.wdyun.handler.CommonErrorHandler;
import mobile.wonders.wdyun.handler.CommonErrorHandlerCallback;

public class SystemContext {

    private static SystemContext instance = null;

    public static SystemContext getInstance() {
        if (instance == null)
            instance = new SystemContext();
        return instance;
    }

    private Context context;
    private SharedPreferences readablePreferences;
    private TelephonyManager tManager;

    private SystemContext() {
    }

    public String getBaseUrl() {
        return APIConfig.BASE_URL;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getReadablePreferences() {
        return readablePreferences;
    }

    public TelephonyManager getTelephonyManager() {
        return tManager;
    }

    public void init(Context context, CommonErrorHandlerCallback callback) {
        // Keeps the application context rather than the caller's, so this singleton does not hold
        // on to a passed Activity.
        this.context = context.getApplicationContext();
        this.readablePreferences = context.getSharedPreferences("user_octopus", Context.MODE_PRIVATE);
        tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        initErrorHandle(callback);
        // Writes APIConfig.BASE_URL back to itself, so this call leaves the URL unchanged.
        setBaseUrl(getBaseUrl());
    }

    private void initErrorHandle(CommonErrorHandlerCallback callback) {
        CommonErrorHandler.getInstance().setCallBack(callback);
    }

    /**
     * Replaces the shared static URL that getBaseUrl returns to every caller.
     */
    public void setBaseUrl(String baseUrl) {
        APIConfig.BASE_URL = baseUrl;
    }
}
