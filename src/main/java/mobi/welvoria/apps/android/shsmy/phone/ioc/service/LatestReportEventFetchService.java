/*
 * Fetches one page of the latest tasks as report events and broadcasts them. Because it extends
 * BaseIntentService, creating it also sets up the report and attachment DAOs. The page number from
 * the intent is sent in a JSON GET. The resulting array is broadcast with a success status, or the
 * bundle is sent with a failure status on any exception.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class LatestReportEventFetchService extends BaseIntentService {

    protected static final String TAG = LatestReportEventFetchService.class.getSimpleName();

    private BroadcastNotifier mBroadcaster;

    public LatestReportEventFetchService() {
        super("EventFetchService");
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so the inherited database setup happens. This class's own
        // mBroadcaster field hides the injected one from the base class, so results go through
        // this instance.
        super.onCreate();
        mBroadcaster = new BroadcastNotifier(this);
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {

        // A missing page number is joined into the query as the text null, giving pageNo=null.
        String pageNo = intent.getStringExtra("KEY_TASK_PAGE_NO");
        
        String endpoint = "/ops/task/getlatesttasks?pageNo=" + pageNo;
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
            // Added so the JSON response body can be mapped to a ReportEvent array.
            restTemplate.getMessageConverters().add(
                    new MappingJackson2HttpMessageConverter());

            // 发起呼叫并处理响应
            ResponseEntity<ReportEvent[]> responseEntity = restTemplate
                    .exchange(url, HttpMethod.GET, requestEntity,
                            ReportEvent[].class);

            // Receivers read the ReportEvent array back under FETCH_LATEST_DATA_RESULT.
            resultBundle.putSerializable("FETCH_LATEST_DATA_RESULT", responseEntity.getBody());

            // 使用 broadcaster 通知活动 Intent 已完成并将结果数据作为扩展的数据包括在内
            mBroadcaster.broadcastIntentWithMessage(R.id.get_latest_report_successed, resultBundle);
        } catch (Exception e) {
            // Every exception ends here, and the failure broadcast carries a bundle with no result
            // in it.
            Log.e(TAG, e.getMessage(), e);
            // 向用户发送一个通知
            mBroadcaster.broadcastIntentWithMessage(R.id.get_latest_report_failed, resultBundle);
        }
    }
    

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand queues the intent for onHandleIntent on the worker thread.
        super.onStartCommand(intent, flags, startId);
        // 如果进程被终止，系统将不试图重启此服务
        return START_NOT_STICKY;
    }


}
