/*
 * Fetches the logged-in user's record from a REST endpoint off the main thread on behalf of
 * ChoseActivity. doInBackground builds the URL from the activity's mUserName and mToken fields,
 * sends a GET that accepts JSON and maps the body to UserShmail. Any exception is logged and
 * becomes a null result. onPostExecute, back on the main thread, passes a non-null result to
 * doGetUserSuccess and otherwise calls doGetUserFasle.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.UserShmail;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Constants;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 获取用户信息任务
 * 
 */
class GetUserInfoTask extends AsyncTask<String, Void, UserShmail> {

    private MultiValueMap<String, String> message;

    /**
     * The task reads the activity's fields directly, so it must be created after mUserName and
     * mToken are set.
     */
    final ChoseActivity activity;

    GetUserInfoTask(ChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        message = new LinkedMultiValueMap<String, String>();
    }

    @Override
    protected UserShmail doInBackground(String... strings) {
        // Example: user name u1 and token t1 give the server base followed by u1?access_token=t1.
        String url = Constants.USER_SERVER_FOR_TEST + activity.mUserName
                + "?access_token=" + activity.mToken;
        UserShmail result = null;
        // A Jackson converter is added to the template's default converters so the JSON body can
        // be read into a UserShmail.
        try {
            // 定义一个http头文件
            HttpHeaders requestHeaders = new HttpHeaders();
            // 定义http头文件格式
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.APPLICATION_JSON);
            // 用http头文件初始化https参数
            requestHeaders.setAccept(mediaTypes);
            // 初始化通信实体对象
            HttpEntity<?> requestEntity = new HttpEntity<Object>(requestHeaders);
            // 通信类初始化RestTemplate
            RestTemplate restTemplate = new RestTemplate();
            // 基础请求工厂
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            // 定义附加转换器
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            // 调用restTemplete
            ResponseEntity<UserShmail> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    requestEntity, UserShmail.class);
            // 返回用户信息对象
            result = responseEntity.getBody();
        } catch (Exception e) {
            // Network, HTTP status and parsing failures all end here; result stays null, which
            // onPostExecute treats as failure.
            Log.e(ChoseActivity.TAG, e.getMessage(), e);
        }
        return result;
    }

    @Override
    protected void onPostExecute(UserShmail aShuser) {
        if (aShuser != null) {
            activity.doGetUserSuccess(aShuser);
        } else {
            activity.doGetUserFasle();
        }

    }
}
