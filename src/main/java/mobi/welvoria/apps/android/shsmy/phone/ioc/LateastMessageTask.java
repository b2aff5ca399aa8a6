/*
 * Fetches one page of recent events from the server off the main thread and hands the result to
 * the fragment. doInBackground builds a secure URL from the fragment's current page number and
 * sends a JSON GET through a RestTemplate with 15-second timeouts. It returns the parsed array, or
 * null if anything throws. onPreExecute shows the activity's progress spinner and onPostExecute
 * hides it, then passes the array, null included, to refreshViewContent.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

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

class LateastMessageTask extends AsyncTask<String, Void, ReportEvent[]> {
    private MultiValueMap<String, String> message;
    final LatestFragment fragment;
    LateastMessageTask(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ReportEvent[] doInBackground(String... params) {
        ReportEvent[] reportEvent = null;

        try {
            // mPageNum is read when the task runs, so the page number set just before execute is
            // the one fetched.
            final String url = Utils.getSecureRequestURL(fragment.getActivity(),
                    "/ops/task/getlatesttasks" + "?pageNo=" + fragment.mPageNum);

            Log.i("url", url);

            HttpHeaders headers = new HttpHeaders();
            List<MediaType> accepts = new ArrayList<MediaType>();
            accepts.add(MediaType.APPLICATION_JSON);

            headers.setAccept(accepts);
            HttpEntity<Object> entity = new HttpEntity<Object>(headers);

            //timeout handling
            RestTemplate restTemplate = new RestTemplate();

            HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
            // Both values are in milliseconds, so a stalled connect or read fails after 15 seconds
            // and the task returns null.
            requestFactory.setReadTimeout(15000);
            requestFactory.setConnectTimeout(15000);

            restTemplate.setRequestFactory(requestFactory);
            // The Jackson converter maps the JSON array body onto ReportEvent[] for the exchange
            // below.
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());


            ResponseEntity<ReportEvent[]> response = restTemplate.exchange(
                    url, HttpMethod.GET, entity, ReportEvent[].class);

            reportEvent = response.getBody();

        } catch (Exception e) {
            // Failures are only logged; the null result makes refreshViewContent show an error and
            // give back the page number.
            Log.e(fragment.TAG, e.getMessage(), e);
        }
        return reportEvent;
    }

    @Override
    protected void onPostExecute(ReportEvent[] reportEvent) {
        // Exceptions from hiding the spinner or refreshing the list are dropped, so the task ends
        // without surfacing them.
        try{
            fragment.getSherlockActivity()
                    .setSupportProgressBarIndeterminateVisibility(false);

            fragment.refreshViewContent(reportEvent);
        }catch(Exception e){

        }
    }

    @Override
    protected void onPreExecute() {
        message = new LinkedMultiValueMap<String, String>();
        try{
            fragment.getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);
        }catch(Exception e){

        }
    }
}
