/*
 * Checks a user's credentials against the server off the main thread. onPreExecute shows the
 * owner's progress dialog, doInBackground sends a GET with HTTP Basic authentication that expects
 * JSON and maps the body to a User, and onPostExecute dismisses the dialog and hands the result to
 * LoginFragment.refreshViewContent. Any failure becomes a null result, which refreshViewContent
 * reports as a login error.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.User;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * 用户登陆检事异步任务类
 * 
 */
class FetchUserTask extends AsyncTask<String, Void, User> {
	final LoginFragment owner;
	FetchUserTask(LoginFragment owner) {
		this.owner = owner;
	}
	@Override
	protected User doInBackground(String... params) {
		User model = null;
        try {
        	String url = Utils.getSecureRequestURL(owner.getActivity(), 
        			"/sys/user/validateuser.json");
        	HttpBasicAuthentication authHeader = new HttpBasicAuthentication(
        			params[0], params[1]);
        	HttpHeaders requestHeaders = new HttpHeaders();
        	requestHeaders.setAuthorization(authHeader);
        	
        	List<MediaType> mediaTypes = new ArrayList<MediaType>();
        	mediaTypes.add(MediaType.APPLICATION_JSON);
        	requestHeaders.setAccept(mediaTypes);
        	
        	HttpEntity<?> requestEntity = new HttpEntity<Object>(requestHeaders);
        	RestTemplate restTemplate = new RestTemplate();
        	HttpComponentsClientHttpRequestFactory clientHttpRequestFactory = 
		    		new HttpComponentsClientHttpRequestFactory();
        	restTemplate.setRequestFactory(clientHttpRequestFactory);
        	
        	MappingJackson2HttpMessageConverter jsonHttpMessageConverter = 
                new MappingJackson2HttpMessageConverter();
        	// Jackson is added to the converters so the JSON body can be read into User.
        	restTemplate.getMessageConverters().add(jsonHttpMessageConverter);
        	
        	ResponseEntity<User> response = restTemplate.exchange(url, 
        			HttpMethod.GET, requestEntity, User.class);
        	model = response.getBody();
        	
		} catch (Exception ex) {
			// Catches everything, including network and parse errors and the exceptions
			// RestTemplate raises for error status codes, and logs them under LoginFragment's tag.
			Log.e(LoginFragment.TAG, ex.getMessage(), ex);
			model = null;
		}
        
		return model;
	}
	
	@Override
	protected void onPostExecute(User model) {
		owner.dismissProgressDialog();
		// Runs on the main thread, so the owner may update its views here.
		owner.refreshViewContent(model);
	}
	
	@Override
	protected void onPreExecute() {
		owner.showProgressDialog();
	}
	
}// End of FetchUserTask
