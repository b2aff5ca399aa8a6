/*
 * Checks a server for a newer app version and, when one exists, shows a dialog offering to
 * download it. checkUpdateInfo calls getAppUpdateInfo on the calling thread. That method sends the
 * installed versionName as a request parameter, routes network, server and parse failures to the
 * shared CommonErrorHandler, and keeps the parsed UpdateInfo only when compareVersion finds the
 * server version higher. Only the dialog is posted to the UI thread. Choosing to update hands the
 * app name and download URL to UpdateService through its static fields before starting it.
 */
package com.welvoria.mobile.base.core.service.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.welvoria.mobile.base.core.handler.CommonErrorHandler;
import mobile.wonders.wdyun.util.HttpClientUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CheckUpdateService {

    private CheckUpdateService() {}

    /**
     * Key under which the installed version name is added to both request parameter maps.
     */
    public static final String REQUEST_LOCAL_VER = "version";
    public static CheckUpdateService instance;
    /**
     * Creates the single instance lazily on first call; the private constructor leaves this as the
     * only place one is constructed.
     */
    public static CheckUpdateService getInstance(){
        if (instance == null){
            instance = new CheckUpdateService();
        }
        return instance;
    }

    /**
     * 检测APP版本是否最新，如果当前没有最新，则做界面显示操作
     * @param activity 当前Activity
     * @param url 获取版本信息请求的URL地址，通过get方法返回一个json字符串
     * @param p1 发送请求是需要带的参数
     */
    public boolean checkUpdateInfo(Activity activity,final String appName, String url, Map<String,String> p1, DialogInterface.OnClickListener noClick) {
        // The request runs on the calling thread, not the UI thread; a null result means either no
        // newer version or a failure already reported to CommonErrorHandler.
        UpdateInfo updateInfo = getInstance().getAppUpdateInfo(activity.getApplicationContext(), url, p1);
        // Both forced and version must be present to show a dialog; returning false lets the
        // caller go on with its normal flow.
        if (updateInfo == null || updateInfo.getForced() == null || updateInfo.getVersion() == null){
            // UpdateInfo为空，代表没有升级版本信息，那么直接处理下面的流程
            return false;
        }
        final UpdateInfo finalInfo = updateInfo;
        final Activity finalActivity = activity;
        activity.runOnUiThread(new Runnable(){

            public void run() {
                final UpdateBroadcastRecevier recevier = new UpdateBroadcastRecevier(finalActivity);
                // The receiver is registered before the dialog is built; the forced-cancel path
                // and the later-button path both unregister it.
                finalActivity.registerReceiver(recevier, new IntentFilter("welvoria.update.action"));
                AlertDialog.Builder alertBD = new AlertDialog.Builder(finalActivity);
                alertBD.setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("发现新版本")
                        .setMessage("发现新版本，版本号 " + finalInfo.getVersionname() + " ，是否立即更新？\n\n更新内容：\n\n" + finalInfo.getMsg());
                // A forced value of "1" makes the dialog cancelable with no later button, and
                // cancelling leaves the activity through onBackPressed; any other value keeps it
                // non-cancelable, so the user must pick a button.
                if (finalInfo.getForced() != null && finalInfo.getForced().equalsIgnoreCase("1")) {
                    alertBD.setCancelable(true)
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    finalActivity.unregisterReceiver(recevier);
                                    finalActivity.onBackPressed();
                                }
                            });
                } else {
                    alertBD.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalActivity.unregisterReceiver(recevier);
                            if (noClick != null) {
                                noClick.onClick(dialog, id);
                            }
                        }
                    });
                }
                alertBD.setNeutralButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The app name and download URL reach UpdateService only through these
                            // static fields, so they are set before startService.
                            UpdateService.APP_NAME = appName;
                            UpdateService.INSTALL_APK_URL = finalInfo.getUrl();
                            finalActivity.startService(new Intent(finalActivity, UpdateService.class));
                        }
                    }
                );
                alertBD.create().show();
            }
        });
        // True only means the dialog was posted; the user's choice arrives later through the
        // listeners.
        return true;
    }

    /**
     * 检测APP版本是否最新
     * @param context application上下文对象
     * @param url 获取版本信息请求的URL地址，通过get方法返回一个json字符串
     * @param p1 发送请求是需要带的参数
     * @return 有新版本时返回版本信息，否则返回null
     */
    public UpdateInfo getAppUpdateInfo(Context context, String url,Map<String,String> p1){
        // Fallback sent as the local version if the package lookup throws NameNotFoundException.
        String version = "1.0";
        Context context1 = context.getApplicationContext();
        PackageManager packageManager = context1.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context1.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (p1 == null) {
            p1 = new HashMap<String, String>();
        }
        // The caller's map is changed in place and gains the version entry; the same value also
        // goes into the separate map p, and both maps are passed to the GET helper.
        p1.put(REQUEST_LOCAL_VER,version);
        Map<String,String> p = new LinkedHashMap<String, String>();
        p.put(REQUEST_LOCAL_VER,version);
        String data = null;
        // The error handler is a shared singleton, so its context is set before any of the report
        // calls below.
        CommonErrorHandler.getInstance().setContext(context1);
        if(HttpClientUtil.isNetworkAvailable(context1)){
            try {
                data = HttpClientUtil.downWithGetMethod(url,p,p1);
            } catch (Exception e) {
            }
        } else {
            // With no network, data stays null, so requestError below is reported in addition to
            // netError.
            CommonErrorHandler.getInstance().netError();
        }
        UpdateInfo result = null;
        if (data == null || data.equals("")){
            CommonErrorHandler.getInstance().requestError();
        } else {
            // A body with a non-empty code other than 400 or 00 is reported with its code and
            // message instead of being parsed as UpdateInfo.
            if (CommonInfo.isError(data)) {
                try {
                    CommonInfo commonInfo = new Gson().fromJson(data,CommonInfo.class);
                    CommonErrorHandler.getInstance().isError(commonInfo.getCode(),commonInfo.getMsg());
                } catch (Exception e) {
                    CommonErrorHandler.getInstance().gsonError();
                }
            } else {
                result = new Gson().fromJson(data,UpdateInfo.class);
                // For local 1.2.0 and server 1.10, the second segments compare 2 against 10 and
                // give a negative result, so the update is kept; an equal, older or missing server
                // version gives null.
                if (result.getVersion() == null || compareVersion(version, result.getVersion()) >= 0){
                    // 表示当前版本比最新版本还高或者相等，则返回为空
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * Compares dot-separated versions segment by segment and returns the first non-zero result:
     * negative if a is older, zero if equal, positive if newer. Missing trailing segments count as
     * 0, so 1.0 equals 1.0.0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String s = i < x.length ? x[i].trim() : "0";
            String t = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                // Segments are compared as numbers first, so 10 ranks above 9. If either segment
                // is not a whole number, such as the empty segment in 1..2 or a segment like 2b,
                // the trimmed strings are compared lexicographically, and then 2b ranks above 10.
                c = Long.valueOf(s).compareTo(Long.valueOf(t));
            } catch (NumberFormatException e) {
                c = s.compareTo(t);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

}
