/*
 * Loads the hot-affair list for a geoCode and the detail of one record by id from the server. The
 * list is cached as encrypted JSON in the session's cache preferences, one key per geoCode.
 * getHotAffairs returns the cached list and starts a HotAffairLoadThread to refresh it, or fetches
 * on the calling thread when nothing usable is cached. fetchOrganInfo parses but never caches, and
 * request or parse failures in both fetch methods end as a null result.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.repo;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.sb.po.HotAffairResultInfo;
import mobi.welvoria.apps.android.shsmy.phone.sb.po.OrganInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

public final class HotAffairRepository {

    private static HotAffairRepository instance;

    private HotAffairRepository() {
    }

    /**
     * Creates the one instance on first call; the class keeps no per-instance state, and both
     * fetch methods are static.
     */
    public static HotAffairRepository getInstance() {
        if (instance == null) {
            instance = new HotAffairRepository();
        }
        return instance;
    }

    // Returns the cached list and refreshes it in the background; fetches synchronously when nothing is cached.
    public final HotAffairResultInfo getHotAffairs(String geoCode) {
        HotAffairResultInfo hotAffairResultInfo = null;
        SharedPreferences sharedPreferences = UserSession.getInstance().getCachePrefs();
        if (sharedPreferences != null) {
        	// The key is the fixed prefix plus the geoCode, so geoCode "abc" reads
        	// "hotAffairResultInfoabc", and a null geoCode gives a key ending in "null".
        	String hotAffairJson = sharedPreferences.getString("hotAffairResultInfo" + geoCode, "");
    		if (hotAffairJson != null && hotAffairJson.length() > 0) {
    			// The entry was encrypted by fetchHotAffairs, so it is decrypted before parsing;
    			// the second length check keeps a null or empty decrypt result from reaching Gson.
    			hotAffairJson = StringCipher.decrypt(hotAffairJson);
    		}
            if (hotAffairJson != null && hotAffairJson.length() > 0) {
            	Gson gson = new Gson();
            	hotAffairResultInfo = gson.fromJson(hotAffairJson, HotAffairResultInfo.class);
            }
        }

        // Null here means no usable cache (no preferences, no entry, or nothing parsed), so the
        // caller waits for the network call and can still get null.
        if (hotAffairResultInfo == null) {
            return fetchHotAffairs(geoCode);
        }
        // With a cache hit the caller gets the stored, possibly older list at once, and the thread
        // rewrites the entry for the next call.
        new HotAffairLoadThread(this, geoCode).start();
        return hotAffairResultInfo;
    }

    public static HotAffairResultInfo fetchHotAffairs(String geoCode) {
        HotAffairResultInfo hotAffairResultInfo = null;
        // A LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("geoCode", geoCode);
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
    	String json = null;
		// Any request exception is ignored, which leaves json null, so the method returns null and
		// leaves the cached entry untouched.
		try {
			json = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/ybsapp/rest/ebs/geomgmt/hotAffairList", params);
		} catch (Exception e) {
		}
		
		if (json != null && !json.equalsIgnoreCase("")) {
			try {
            	Gson gson = new Gson();
            	hotAffairResultInfo = gson.fromJson(json, HotAffairResultInfo.class);
        		Log.i("TAG", hotAffairResultInfo.toString());
        		
        		// Writes back the parsed object rather than the raw response, so the cache holds
        		// only the fields that HotAffairResultInfo declares.
        		String content = new Gson().toJson(hotAffairResultInfo);
    			SharedPreferences cp = UserSession.getInstance().getCachePrefs();
    			Editor editor = cp.edit();
    			if (content != null && content.length() > 0) {
    				// Encrypted before storing because getHotAffairs decrypts before parsing.
    				content = StringCipher.encrypt(content);
    			}
    			// Overwrites the earlier entry for this geoCode; commit writes on the current
    			// thread, which is the load thread on a refresh.
    			editor.putString("hotAffairResultInfo" + geoCode, content);
    			editor.commit();
	    	} catch (Exception e2) {
	    		e2.printStackTrace();
	    	}
		}
        return hotAffairResultInfo;
    }
    
    /**
     * The id is added as the last path segment and no query parameters are sent.
     */
    public static OrganInfo fetchOrganInfo(String id) {
    	OrganInfo organInfo = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
		String json = null;
		try {
			json = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/ybsapp/rest/ebs/organmgmt/detail/" + id, null);
		} catch (Exception e) {
		}
		
		if (json != null && !json.equalsIgnoreCase("")) {
			try {
				// The response must be a JSON object; when it has no data member, resultElement is
				// null and its toString throws, which the catch below turns into a null result.
				JsonObject resultObj = new JsonParser().parse(json).getAsJsonObject();
				JsonElement resultElement = resultObj.get("data");
            	Gson gson = new Gson();
            	// A JSON null in data parses to null, so the following toString throws and the
            	// method returns null as well.
            	organInfo = gson.fromJson(resultElement.toString(), OrganInfo.class);
        		System.out.println(organInfo.toString());
        		
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
        return organInfo;
    }
}
