/*
 * Sets up process-wide services when the app starts. It keeps a static reference to itself, reads
 * an app key from manifest meta-data, runs an SDK init runnable on a background thread,
 * initializes the Baidu map SDK, installs a custom XG push notification layout and starts Baidu
 * location updates. Location fixes go to the shared public locationListener, and addressText and
 * locationData are public so other code can read or set them. getInstance returns null until
 * onCreate has run.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;

import com.activeandroid.b_2;
import com.baidu.frontia.FrontiaApplication;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MyLocationData;
import com.tencent.android.tpush.XGCustomPushNotificationBuilder;
import com.tencent.android.tpush.XGPushManager;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class CustomApplication extends FrontiaApplication {

	private static CustomApplication instance = null;
    String appKey = "";
    private LocationClient locationClient = null;
    public String addressText = null;
    public LocationReceiver locationListener = new LocationReceiver(this, (byte) 0);
    public MyLocationData locationData;

    public static CustomApplication getInstance() {
        return CustomApplication.instance;
    }

    public final void initBaiduMap() {
        SDKInitializer.initialize(this.getApplicationContext());
    }

    public final void startLocation() {
        // Each call builds a new client and overwrites the field, registering the same shared
        // listener on the new client.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);// 是否需要地址信息
        option.setOpenGps(true);// 是否打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms

        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
	public void onCreate() {
		super.onCreate();
        instance = this;

        try{
            // If the manifest has no meta-data bundle or the lookup fails, the exception is caught
            // and printed, and appKey keeps its initial value.
            this.appKey = this.getPackageManager().getApplicationInfo(this.getPackageName(),PackageManager.GET_META_DATA).metaData.getString("TA_APPKEY");
        }catch(Exception e){
            e.printStackTrace();
        }

        new Thread(new SdkInitRunnable(this)).start();

        SDKInitializer.initialize(this.getApplicationContext());

        XGCustomPushNotificationBuilder build = new XGCustomPushNotificationBuilder();
        // The sound, default vibration and auto-cancel flag apply to notifications built by this
        // builder once it is made the default below.
        build.setSound(RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), 4))
                .setDefaults(Notification.DEFAULT_VIBRATE).setFlags(Notification.FLAG_AUTO_CANCEL);
        // These ids name the views inside R.layout.notification that hold the title, text, icon
        // and time.
        build.setLayoutId(R.layout.notification);
        build.setLayoutTextId(R.id.content);
        build.setLayoutTitleId(R.id.title);
        build.setLayoutIconId(R.id.icon);
        build.setLayoutIconDrawableId(R.drawable.img_launcher_1);
        build.setIcon(R.drawable.right);
        build.setLayoutTimeId(R.id.time);
        XGPushManager.setDefaultNotificationBuilder(this, build);

        // Location starts last, after the map SDK has been initialized above.
        startLocation();
	}

    @Override
    public void onTerminate() {
        super.onTerminate();
        b_2.a();
    }
}
