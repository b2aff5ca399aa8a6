/*
 * Runs a keyword search against the affairsmgmt query endpoint on a worker thread and fills
 * owner's parallel result lists for SearchResultHandler. Row i of the reply adds its affairstype
 * to resultNames, its affairsname to searchResults and its affairsline to tempResults. The outcome
 * goes to owner.uiHandler: message 1 after a parsed reply, 2 when parsing fails, and 3 when the
 * reply is empty or null.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.net.Uri;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchRequestTask implements Runnable {
    final Sb_search owner;

    SearchRequestTask(Sb_search owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        JSONObject jobj = null;
        // All four lists are replaced before the request, so a failed or empty search leaves them
        // empty instead of holding earlier results; pendingResults is only reset here.
        owner.resultNames = new ArrayList<String>();
        owner.searchResults = new ArrayList<String>();
        owner.tempResults = new ArrayList<String>();
        owner.pendingResults = new ArrayList<String>();

        // The keyword is URL-encoded before it is concatenated into the query.
        String url_search = AppUtils.appDataPath + "rest/ebs/affairsmgmt/query/" + "?keyword=" + Uri.encode(owner.keyword);
        Log.i("url_search", url_search + "");
        String strResult_search = HttpUtils.get(url_search);
        Log.i("strResult_search", strResult_search + "");
        if (strResult_search != null && strResult_search.length() != 0) {
            try {
                jobj = new JSONObject(strResult_search);
                // success and total are not used further, but getString throws when either key is
                // missing, which leads to message 2.
                String success = jobj.getString("success");
                String total = jobj.getString("total");
                jobj = new JSONObject(strResult_search);
                JSONArray items = jobj.getJSONArray("rows");
                for (int i = 0; i < items.length(); i++) {
                    // A missing field in any row throws and ends as message 2, with the lists
                    // holding only the rows read before it.
                    JSONObject item = (JSONObject) items.opt(i);
                    String affairstype = item.getString("affairstype");
                    String affairsname = item.getString("affairsname");
                    String affairsline = item.getString("affairsline");
                    owner.resultNames.add(affairstype);
                    owner.searchResults.add(affairsname);
                    owner.tempResults.add(affairsline);
                }
                Message msg = new Message();
                msg.what = 1;
                owner.uiHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
                Message msg = new Message();
                msg.what = 2;
                owner.uiHandler.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 3;
            owner.uiHandler.sendMessage(msg);
        }
    }
}
