/*
 * Fetches the tracking list from a fixed path whose three trailing segments are each "1", logs the
 * raw reply, and walks the rows array. No value from the parse is stored and no message is sent.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

final class MyCollectionLoadRunnable implements Runnable {
    final Sb_mycollection collectionActivity;

    MyCollectionLoadRunnable(Sb_mycollection collectionActivity) {
        this.collectionActivity = collectionActivity;
    }

    public final void run() {
        String url = new StringBuilder(String.valueOf(AppUtils.appDataPath)).append("rest/ebs/affairsapply/tracklist/").append("1").append("/").append("1").append("/").append("1").toString();
        Log.i("url", new StringBuilder(String.valueOf(url)).toString());
        String strResult_ListAdapterOfAppoint = HttpUtils.get(url);
        Log.i("strResult_ListAdapterOfAppoint", new StringBuilder(String.valueOf(strResult_ListAdapterOfAppoint)).toString());
        // A null or empty reply skips parsing. JSON errors are printed and swallowed, so run
        // returns normally in every case.
        if (strResult_ListAdapterOfAppoint != null && strResult_ListAdapterOfAppoint.length() != 0) {
            try {
                JSONObject jsonResult = new JSONObject(strResult_ListAdapterOfAppoint);
                // These reads discard their results; a missing success, total or rows key throws
                // JSONException before the loop.
                jsonResult.getString("success");
                jsonResult.getString("total");
                JSONArray jsonArray = new JSONObject(strResult_ListAdapterOfAppoint).getJSONArray("rows");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonArray.opt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
