/*
 * Entry point an app uses to register with the customer-service SDK and open its chat screen.
 * initSDK must run first: it sets up the shared SystemContext, then records the channel and user
 * ids and saves a fresh UserInfo whenever they differ from the stored one. startDialog later
 * checks those ids and picks the activity class from the style string. It then launches that
 * activity directly when the stored user already has a platform id, or hands off to
 * PlatformUserInfoTask to fetch one first.
 */
package mobile.wonders.wdyun.config;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import mobile.wonders.wdyun.context.SystemContext;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.ui.OpenDialogActivity;
import mobile.wonders.wdyun.ui.OpenDialogWebStyleActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

public class OctopusSDK {
    public static final String STYLE_DIALOG = "style_dialog";
    public static final String STYLE_WEB = "style_web";


    /**
     * Activity that startDialog opens. It starts as the dialog style and keeps its last value when
     * a style matches neither constant.
     */
    private Class currentOpenClass = OpenDialogActivity.class;
    private ProgressDialog mProgressDialog;

    private static OctopusSDK instance = null;

    private OctopusSDK() {
    }

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static OctopusSDK getInstance() {
        if (instance == null) {
            instance = new OctopusSDK();
        }
        return instance;
    }

    private String uid;
    private String channelid;

    public String getChannelid() {
        return channelid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * 初始化数据
     *
     * @param context
     * @param uid
     * @param channelid
     */
    public void initSDK(Context context, String uid, String channelid) {
        // 注册环境上下文
        SystemContext.getInstance().init(context, null);
        setChannelUserid(channelid, uid);
    }

    /**
     * 设置渠道和用户id
     *
     * @param channelid
     * @param uid
     */
    public void setChannelUserid(String channelid, String uid) {
        this.uid = uid;
        this.channelid = channelid;
        // The stored user is compared case-insensitively against the new ids. A new record is
        // written only when either id differs or nothing is stored yet.
        UserInfo currentUser = UserInfo.resume();
        if (currentUser != null) {
            if (currentUser.getUserid() != null && currentUser.getUserid().equalsIgnoreCase(uid)
                    && currentUser.getChannelid() != null && currentUser.getChannelid().equalsIgnoreCase(channelid)) {
                // 用户未变更，无需处理

            } else {
                // 更换用户
                UserInfo uInfo = new UserInfo();
                uInfo.setUserid(this.uid);
                uInfo.setChannelid(this.channelid);
                // Relies on initSDK having run SystemContext.init; before that,
                // getTelephonyManager returns null.
                uInfo.setDeviceid(SystemContext.getInstance().getTelephonyManager().getDeviceId());
                // The client token is the current time in milliseconds as a string, e.g.
                // "1700000000000".
                uInfo.setClienttoken(String.valueOf(System.currentTimeMillis()));
                uInfo.saveAsCurrentUser();
            }
        } else {
            // 第一次登陆
            UserInfo uInfo = new UserInfo();
            uInfo.setUserid(this.uid);
            uInfo.setChannelid(this.channelid);
            uInfo.setDeviceid(SystemContext.getInstance().getTelephonyManager().getDeviceId());
            uInfo.setClienttoken(String.valueOf(System.currentTimeMillis()));
            uInfo.saveAsCurrentUser();
        }
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 启动云客服界面
     */
    public void startDialog(Activity context, String sid, String style) {
        // style must be non-null here. An unknown style leaves currentOpenClass at whatever an
        // earlier call set.
        if (style.equalsIgnoreCase(STYLE_DIALOG)) {
            currentOpenClass = OpenDialogActivity.class;
        } else if (style.equalsIgnoreCase(STYLE_WEB)) {
            currentOpenClass = OpenDialogWebStyleActivity.class;
        }
        // The checks run in the order channelid, uid, sid, so only the first missing value is
        // reported in a toast.
        if (channelid == null) {
            ToastUtils.showToast(SystemContext.getInstance().getContext(), "channelid缺失，请先初始化sdk信息", Toast.LENGTH_SHORT).show();
        } else if (uid == null) {
            ToastUtils.showToast(SystemContext.getInstance().getContext(), "uid缺失，请先初始化sdk信息", Toast.LENGTH_SHORT).show();
        } else if (sid == null) {
            ToastUtils.showToast(SystemContext.getInstance().getContext(), "serviceid缺失", Toast.LENGTH_SHORT).show();
        } else if (context instanceof Activity) {
            // No stored platform id means the server must be asked first. The task saves the
            // returned user and then opens the same activity with the same extras.
            String platformid = UserInfo.resume().getPlatformid();
            if (platformid == null || platformid.trim().equalsIgnoreCase("")) {
                new PlatformUserInfoTask(channelid, uid, sid, context, currentOpenClass).execute();
            } else {
                Intent intent = new Intent(context, currentOpenClass);
                intent.putExtra("sid", sid);
                intent.putExtra("channelid", channelid);
                context.startActivity(intent);

            }
        } else {
            ToastUtils.showToast(SystemContext.getInstance().getContext(), "上下文必须是Activity实例", Toast.LENGTH_SHORT).show();
        }
    }

}
