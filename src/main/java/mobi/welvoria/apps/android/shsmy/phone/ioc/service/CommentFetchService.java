/*
 * Fetches one page of comments for a task event from the server and reports the result as a local
 * broadcast. Each intent is handled on the intent service's worker thread. The event id and page
 * number are read from the extras, and a JSON GET is made with a new RestTemplate. The comment
 * array is then broadcast with a success status, or, if anything throws, the bundle is sent with a
 * failure status.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskComment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

import roboguice.service.RoboIntentService;

public class CommentFetchService extends RoboIntentService {

    protected static final String TAG = CommentFetchService.class
            .getSimpleName();

    private BroadcastNotifier mBroadcaster;

    public CommentFetchService() {
        super("CommentFetchService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onHandleIntent call, so the notifier exists by the time results
        // are sent.
        mBroadcaster = new BroadcastNotifier(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A missing event id becomes 0, and a missing page number is joined into the query as the
        // text null, giving taskEventId=0&pageNum=null.
        Long eventId = intent
                .getLongExtra("KEY_COMMENT_EVENT_ID", 0);

        String pageNo = intent.getStringExtra("KEY_COMMENT_PAGE_NO");
        
        String endpoint = "/ops/taskcomment/getalltaskcomments?taskEventId="+eventId+"&pageNum="+pageNo;
        String url = Utils.getSecureRequestURL(this, endpoint);

        Bundle bundle = new Bundle();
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
            // Added so the JSON response body can be mapped to a TaskComment array.
            restTemplate.getMessageConverters().add(
                    new MappingJackson2HttpMessageConverter());

            // 发起呼叫并处理响应
            ResponseEntity<TaskComment[]> responseEntity = restTemplate
                    .exchange(url, HttpMethod.GET, requestEntity,
                            TaskComment[].class);
            // The array is stored as one serializable value, and receivers read it back under
            // FETCH_COMMENT_DATA_RESULT as TaskComment[].
            bundle.putSerializable("FETCH_COMMENT_DATA_RESULT", responseEntity.getBody());
            
            // 使用 broadcaster 通知活动 Intent 已完成并将结果数据作为扩展的数据包括在内
            mBroadcaster.broadcastIntentWithMessage(R.id.get_comment_successed, bundle);
            
        } catch (Exception e) {
            // Catches every exception, including HTTP errors and JSON mapping failures thrown by
            // RestTemplate, so a failed fetch still ends in a failure broadcast, normally with an
            // empty bundle.
            Log.e(TAG, e.getMessage(), e);
            // 向用户发送一个通知
            mBroadcaster.broadcastIntentWithMessage(R.id.get_comment_failed, bundle);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand queues the intent for onHandleIntent on the worker thread; the
        // return value only sets how the system treats the service after the process is killed.
        super.onStartCommand(intent, flags, startId);
        // 如果进程被终止，系统将不试图重启此服务
        return START_NOT_STICKY;
    }

}
