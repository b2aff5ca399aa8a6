/*
 * Fetches one event named by a notification and broadcasts it. The intent carries a bundle under
 * NOTIFICATION_DATA whose NOTIFICATION_URI value is the server path. The stored user name is added
 * as a query parameter, and a JSON GET run on the intent service's worker thread maps the reply to
 * a single RegularEvent. On success the event is broadcast; on failure the result bundle is
 * broadcast with a failure status and a toast is shown. Intents without extras are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import roboguice.service.RoboIntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.RegularEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class EventFetchService extends RoboIntentService {

    protected static final String TAG = EventFetchService.class.getSimpleName();

    private BroadcastNotifier mBroadcaster;

    public EventFetchService() {
        super("EventFetchService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBroadcaster = new BroadcastNotifier(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle startBundle = intent.getExtras();
        // An intent with no extras produces no request and no broadcast.
        if (startBundle != null) {

            // The nested bundle must be present, because its NOTIFICATION_URI value is the path to
            // request.
            Bundle bundle = (Bundle) startBundle.get("NOTIFICATION_DATA");

            // 从默认的 SharedPreferences 文件中直接获得所有用户偏好
            PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance(this);

            // 从 SharedPreferences 文件读取用户的名称
            String username = mPreferenceHelper.getString(
                    "preference_username", "");
            
            String baseUrl = bundle.getString("NOTIFICATION_URI");
            // If no user name is stored, the empty default leaves the parameter blank, giving
            // path?username=.
            String endpoint = baseUrl + "?username=" + username;
            String url = Utils.getSecureRequestURL(this, endpoint);

            Bundle resultBundle = new Bundle();
            try {
                // 设置请求的头为 application/json 以获得一个 JSON 数据
                HttpHeaders requestHeaders = new HttpHeaders();
                List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
                acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
                requestHeaders.setAccept(acceptableMediaTypes);
                HttpEntity<Object> requestEntity = new HttpEntity<Object>(
                        requestHeaders);

                RestTemplate restTemplate = new RestTemplate();
                restTemplate
                        .setRequestFactory(new HttpComponentsClientHttpRequestFactory());
                // Lets Jackson map the JSON response body to a RegularEvent.
                restTemplate.getMessageConverters().add(
                        new MappingJackson2HttpMessageConverter());

                // 发起呼叫并处理响应
                ResponseEntity<RegularEvent> responseEntity = restTemplate
                        .exchange(url, HttpMethod.GET, requestEntity,
                                RegularEvent.class);
               
                // A response with no body gives null here, and that null is still broadcast with
                // the success status.
                RegularEvent reportEvent = responseEntity.getBody();
                resultBundle.putSerializable("FETCH_DATA_RESULT", reportEvent);
                
                // 使用 broadcaster 通知活动 Intent 已完成并将结果数据作为扩展的数据包括在内
                mBroadcaster.broadcastIntentWithMessage(R.id.get_event_successed, resultBundle);
            } catch (Exception e) {
                // Any exception, from a network error to a JSON mapping failure, ends here; the
                // result bundle has nothing in it yet.
                Log.e(TAG, e.getMessage(), e);
                // 向用户发送一个通知
                mBroadcaster.broadcastIntentWithMessage(R.id.get_event_failed, resultBundle);
                Toast.makeText(this, R.string.fetch_json_data_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand queues the intent for onHandleIntent; the return value only sets
        // restart behavior after the process is killed.
        super.onStartCommand(intent, flags, startId);
        // 如果进程被终止，系统将不试图重启此服务
        return START_NOT_STICKY;
    }

}
