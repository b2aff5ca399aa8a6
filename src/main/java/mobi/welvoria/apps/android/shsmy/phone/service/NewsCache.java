/*
 * Fetches lists from the bigNews, news and shfb endpoints for the logged-in user, parses each
 * reply's success, lastId, lastTime and rows fields with Gson, and returns the rows as lists. The
 * refresh methods ask for the first page and also store the result, encoded by StringCipher, under
 * a SharedPreferences key that the matching load method decodes back. The paging methods send a
 * cursor from an earlier reply. Callers therefore read getImageNewsLastId, or getSsdtLastId and
 * getSsdtLastTime, after a refresh or page fetch and pass those values to the next fetch. The
 * cursors live in the one shared instance returned by getInstance.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

/**
 * 用户新闻信息缓存容器类
 */
public final class NewsCache {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the
     * cursor fields below.
     */
    private static NewsCache instance;
    /**
     * Request parameter name under which every fetch in this class sends the session user's
     * username.
     */
    public final String userLoginNameKey = "userloginname";
    /**
     * Cursor from the last successful refreshBigNews reply; it becomes 0 when that reply has no
     * lastId.
     */
    private long bigNewsLastId = 0;
    /**
     * Paging cursor for the news endpoint, written by both fetchNewsPage and refreshImageNews, so
     * a refresh resets where the next page starts.
     */
    private long imageNewsLastId = 0;
    /**
     * Shared SSDT id cursor, set from the lastId field by both fetchSsdtPage and refreshSsdt and
     * then passed back by callers as the next lastId.
     */
    private long ssdtLastId = 0;
    /**
     * Shared SSDT time cursor, set from the lastTime field by both SSDT fetches and intended to be
     * sent back as pageTime.
     */
    private long ssdtLastTime = 0;

    private NewsCache() {
        super();
    }

    /**
     * Lazily builds the single instance on first use and returns the same object on every later
     * call.
     */
    public static NewsCache getInstance() {
        if (instance == null) {
            instance = new NewsCache();
        }
        return instance;
    }

    /**
     * @Title: loadBigNewsCache
     * @Description: 从缓存中加载头版新闻
     * @return: List<NewsInfo>
     */
    public static List<NewsInfo> loadBigNewsCache() {
        // Returns null when cache prefs are missing or nothing is stored. After a refreshBigNews
        // that saved "[]", it returns an empty list rather than null.
        List<NewsInfo> res = null;
        SharedPreferences sprefsCache = UserSession.getInstance()
                .getCachePrefs();
        if (sprefsCache != null) {
            String value = sprefsCache
                    .getString("bigImageNews", "");
            // An unset key yields "", which decodeText returns unchanged, so the length check
            // below skips Gson and leaves res null.
            value = decodeText(value);
            if (value != null && value.length() > 0) {
                res = new ArrayList<NewsInfo>();
                NewsInfo[] newsInfos = null;
                Gson gson = new Gson();
                newsInfos = gson.fromJson(value, NewsInfo[].class);
                // Copies the array into a mutable list in stored order, which is the order rows
                // arrived from the server.
                for (int i = 0; i < newsInfos.length; i++) {
                    res.add(newsInfos[i]);
                }
            }

        }
        return res;
    }

    /**
     * @Title: loadImageNewsCache
     * @Description: 从缓存中加载图片新闻
     * @return: List<NewsInfo>
     */
    public static List<NewsInfo> loadImageNewsCache() {
        // Same flow as loadBigNewsCache but reads the imageNews key, which only refreshImageNews
        // writes, never fetchNewsPage.
        List<NewsInfo> res = null;
        SharedPreferences sprefsCache = UserSession.getInstance()
                .getCachePrefs();
        if (sprefsCache != null) {
            String value = sprefsCache
                    .getString("imageNews", "");
            value = decodeText(value);
            if (value != null && value.length() > 0) {
                res = new ArrayList<NewsInfo>();
                NewsInfo[] newsInfos = null;
                Gson gson = new Gson();
                newsInfos = gson.fromJson(value, NewsInfo[].class);
                for (int i = 0; i < newsInfos.length; i++) {
                    res.add(newsInfos[i]);
                }
            }
        }
        return res;
    }

    /**
     * @Title: loadSsdtCache
     * @Description: 从缓存中加载SSDT信息
     * @return: List<SSDTInfo>
     */
    public static List<SSDTInfo> loadSsdtCache() {
        // Reads the ssdt key written by refreshSsdt; it returns null when prefs or data are
        // absent, and an empty list when an empty array was cached.
        List<SSDTInfo> res = null;
        SharedPreferences sprefsCache = UserSession.getInstance().getCachePrefs();
        if (sprefsCache != null) {
            String value = sprefsCache.getString("ssdt", "");
            value = decodeText(value);
            if (value != null && value.length() > 0) {
                res = new ArrayList<SSDTInfo>();
                SSDTInfo[] ssdtInfos = null;
                Gson gson = new Gson();
                ssdtInfos = gson.fromJson(value, SSDTInfo[].class);
                for (int i = 0; i < ssdtInfos.length; i++) {
                    res.add(ssdtInfos[i]);
                }
            }
        }
        return res;
    }

    /**
     * Null and empty text pass through unchanged, so StringCipher.encode only ever sees non-empty
     * input.
     */
    private static String encodeText(String text) {
        if (text != null && text.length() > 0)
            return StringCipher.encode(text);
        return text;
    }

    /**
     * Mirrors encodeText: null and "" are returned as given, which lets the load methods treat an
     * unset key as "no cache".
     */
    private static String decodeText(String text) {
        if (text != null && text.length() > 0)
            return StringCipher.decode(text);
        return text;
    }

    /**
     * @Title: getNewsUrl
     * @Description: 获取新闻服务的URL
     * @return: String
     */
    private static String getNewsUrl() {
        // Shared by fetchNewsPage and refreshImageNews; the pageFlag and lastId parameters
        // separate a first page from later pages.
        return AppConfig.serverAddress + "/api/rest/news/news";
    }

    /**
     * @Title: getShfbUrl
     * @Description: 获取SSDT信息服务的URL
     * @return: String
     */
    private static String getShfbUrl() {
        // Shared by fetchSsdtPage and refreshSsdt, which differ only in the pageFlag, lastId and
        // pageTime they send.
        return AppConfig.serverAddress + "/api/rest/news/shfb";
    }

    /**
     * Returns the cursor from the most recent successful fetchNewsPage or refreshImageNews, or 0
     * before either has succeeded.
     */
    public final long getImageNewsLastId() {
        return imageNewsLastId;
    }

    /**
     * @Title: fetchNewsPage
     * @Description: 获取新闻页面数据
     * @param: @param lastId
     * @return: List<NewsInfo>
     */
    public final List<NewsInfo> fetchNewsPage(long lastId) {
        // Returns null when no user is logged in, when the request throws or returns nothing, when
        // success is false, or when lastId or rows are missing. Example: a reply
        // {"success":true,"lastId":120,"rows":[three objects]} sets imageNewsLastId to 120 and
        // returns three NewsInfo, so the next call would pass 120.
        List<NewsInfo> newsInfos = null;
        UserSession session = UserSession.getInstance();
        UserInfo user = session.loadUserInfo();

        if (user != null) {
            Map<String, String> params;
            // Starts from AppConfig's token parameters when present, otherwise from an empty
            // insertion-ordered map, then adds the request-specific keys.
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }
            params.put(userLoginNameKey,
                    user.getUsername());
            // pageFlag "1" asks for a following page, of up to 10 rows, after the given lastId;
            // refreshImageNews sends "0" with lastId 0 instead.
            params.put("pageFlag", "1");
            params.put("pagelimit", "10");
            params.put("lastId", String.valueOf(lastId));

            session.getContext();
            HttpUpDownUtil2.isEnabled();
            String jsonNews = null;
            // cookie is a static field on HttpUpDownUtil2, so clearing it here affects the state
            // every other request through that class shares.
            try {
                //清除cookie
                HttpUpDownUtil2.cookie = "";
                jsonNews = HttpUpDownUtil2.fetchText(
                        getNewsUrl(), params);
            } catch (Exception e) {
                // A thrown exception and an empty body end the same way: the method skips parsing
                // and returns null.
                jsonNews = null;
            }
            if (jsonNews != null && jsonNews.length() > 0) {
                //parse json object
                JsonArray rows = null;

                try {
                    JsonParser parser = new JsonParser();
                    JsonElement json = parser.parse(jsonNews);
                    JsonObject newsInfo = json.getAsJsonObject();
                    if (newsInfo != null && !newsInfo.isJsonNull()) {
                        if (newsInfo.get("success").getAsBoolean()) {
                            // Unlike refreshImageNews, a missing lastId throws here; the outer
                            // catch swallows it and the method returns null. The cursor is updated
                            // before rows are read, so it can change even when the result is null.
                            imageNewsLastId = newsInfo.get("lastId").getAsLong();
                            rows = newsInfo.get("rows").getAsJsonArray();
                            // The list exists only once success is true, so a reply with zero rows
                            // returns an empty list rather than null.
                            newsInfos = new ArrayList<NewsInfo>();
                            try {
                                for (int i = 0; i < rows.size(); i++) {
                                    JsonObject json_article = rows.get(i).getAsJsonObject();
                                    NewsInfo ni = new Gson().fromJson(json_article.toString(), NewsInfo.class);
                                    newsInfos.add(ni);
                                }
                            } catch (Exception je) {
                                // 返回已解析的部分
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
        return newsInfos;
    }

    /**
     * Works like fetchNewsPage against the shfb endpoint with a page size of 20. It needs both
     * lastId and pageTime from the previous reply, for example the values from getSsdtLastId and
     * getSsdtLastTime.
     */
    public final List<SSDTInfo> fetchSsdtPage(long lastId, long pageTime) {
        List<SSDTInfo> ssdtInfos = null;
        UserSession session = UserSession.getInstance();
        UserInfo user = session.loadUserInfo();

        if (user != null) {
            Map<String, String> params;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }
            params.put(userLoginNameKey,
                    user.getUsername());
            params.put("pageFlag", "1");
            params.put("pagelimit", "20");
            params.put("lastId", String.valueOf(lastId));
            // pageTime travels with lastId; both come from the reply before, so sending one
            // without the other mixes two different cursors.
            params.put("pageTime", String.valueOf(pageTime));

            session.getContext();
            HttpUpDownUtil2.isEnabled();
            String jsonSsdt = null;
            try {
                //清除cookie
                HttpUpDownUtil2.cookie = "";
                jsonSsdt = HttpUpDownUtil2.fetchText(getShfbUrl(), params);
            } catch (Exception e) {
                jsonSsdt = null;
            }
            if (jsonSsdt != null && jsonSsdt.length() > 0) {
                //parse json object
                JsonArray rows = null;

                try {
                    JsonParser parser = new JsonParser();
                    JsonElement json = parser.parse(jsonSsdt);
                    JsonObject ssdtInfo = json.getAsJsonObject();
                    if (ssdtInfo != null && !ssdtInfo.isJsonNull()) {
                        if (ssdtInfo.get("success").getAsBoolean()) {
                            // Both lastId and lastTime must be present; if either is missing, the
                            // exception is caught and the method returns null without reading
                            // rows.
                            ssdtLastId = ssdtInfo.get("lastId").getAsLong();
                            ssdtLastTime = ssdtInfo.get("lastTime").getAsLong();
                            rows = ssdtInfo.get("rows").getAsJsonArray();
                            ssdtInfos = new ArrayList<SSDTInfo>();
                            try {
                                for (int i = 0; i < rows.size(); i++) {
                                    JsonObject json_article = rows.get(i).getAsJsonObject();
                                    SSDTInfo si = new Gson().fromJson(json_article.toString(), SSDTInfo.class);
                                    ssdtInfos.add(si);
                                }
                            } catch (Exception je) {
                                // 返回已解析的部分
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
        return ssdtInfos;
    }

    /**
     * Cursor from the last successful SSDT fetch or refresh, or 0 if none has succeeded yet.
     */
    public final long getSsdtLastId() {
        return ssdtLastId;
    }

    /**
     * Time cursor from the last successful SSDT fetch or refresh, meant to be sent back as
     * pageTime.
     */
    public final long getSsdtLastTime() {
        return ssdtLastTime;
    }

    /**
     * @Title: refreshBigNews
     * @Description: 刷新头版新闻
     * @return: List<NewsInfo>
     */
    public final List<NewsInfo> refreshBigNews() {
        // Sends only the token parameters and the username, with no paging keys. On success it
        // returns the rows and replaces the bigImageNews cache that loadBigNewsCache reads.
        List<NewsInfo> newsInfos = null;
        UserSession session = UserSession.getInstance();
        UserInfo user = session.loadUserInfo();

        if (user != null) {
            Map<String, String> params;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }
            params.put(userLoginNameKey,
                    user.getUsername());

            session.getContext();
            HttpUpDownUtil2.isEnabled();
            String jsonNews = null;
            try {
                //清除cookie
                HttpUpDownUtil2.cookie = "";
                // Calls the bigNews endpoint by building its full address inline, not through one
                // of the URL helpers.
                jsonNews = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/api/rest/news/bigNews",
                        params);
            } catch (Exception e) {
                jsonNews = null;
            }
            if (jsonNews != null && jsonNews.length() > 0) {
                //parse json object
                JsonArray rows = null;

                try {
                    JsonParser parser = new JsonParser();
                    JsonElement json = parser.parse(jsonNews);
                    JsonObject newsInfo = json.getAsJsonObject();
                    if (newsInfo != null && !newsInfo.isJsonNull()) {
                        if (newsInfo.get("success").getAsBoolean()) {
                            // Here a missing lastId gives 0 instead of an exception, so a reply
                            // without it still returns rows and updates the cache.
                            bigNewsLastId = newsInfo.get("lastId") == null ? 0 : newsInfo.get("lastId").getAsLong();
                            rows = newsInfo.get("rows").getAsJsonArray();
                            newsInfos = new ArrayList<NewsInfo>();
                            try {
                                for (int i = 0; i < rows.size(); i++) {
                                    JsonObject json_article = rows.get(i).getAsJsonObject();
                                    NewsInfo ni = new Gson().fromJson(json_article.toString(), NewsInfo.class);
                                    newsInfos.add(ni);
                                }
                                // The cache is written only after every row has parsed. If any row
                                // fails, the catch skips this write, the earlier cached list
                                // stays, and the caller still gets the rows parsed so far.
                                String value = new Gson().toJson(newsInfos);
                                SharedPreferences sprefsCache = UserSession
                                        .getInstance().getCachePrefs();
                                if (sprefsCache != null) {
                                    Editor editorCache = sprefsCache.edit();
                                    editorCache.putString("bigImageNews", encodeText(value));
                                    // commit writes synchronously on the calling thread; its
                                    // boolean result is not checked.
                                    editorCache.commit();
                                }
                            } catch (Exception je) {
                                // 返回已解析的部分
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
        return newsInfos;
    }

    /**
     * @Title: refreshImageNews
     * @Description: 刷新图片新闻
     * @return: List<NewsInfo>
     */
    public final List<NewsInfo> refreshImageNews() {
        // Fetches the first page of up to 10 news rows and caches them under imageNews. Because it
        // resets imageNewsLastId, a later fetchNewsPage should use getImageNewsLastId after this
        // call.
        List<NewsInfo> newsInfos = null;
        UserSession session = UserSession.getInstance();
        UserInfo user = session.loadUserInfo();

        if (user != null) {
            Map<String, String> params;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }
            params.put(userLoginNameKey,
                    user.getUsername());
            // pageFlag "0" together with lastId "0" requests the first page; fetchNewsPage uses
            // pageFlag "1" and a caller-supplied lastId.
            params.put("pageFlag", "0");
            params.put("pagelimit", "10");
            params.put("lastId", "0");

            session.getContext();
            HttpUpDownUtil2.isEnabled();
            String jsonNews = null;
            try {
                //清除cookie
                HttpUpDownUtil2.cookie = "";
                jsonNews = HttpUpDownUtil2.fetchText(
                        getNewsUrl(), params);
            } catch (Exception e) {
                jsonNews = null;
            }
            if (jsonNews != null && jsonNews.length() > 0) {
                //parse json object
                JsonArray rows = null;

                try {
                    JsonParser parser = new JsonParser();
                    JsonElement json = parser.parse(jsonNews);
                    JsonObject newsInfo = json.getAsJsonObject();
                    if (newsInfo != null && !newsInfo.isJsonNull()) {
                        if (newsInfo.get("success").getAsBoolean()) {
                            // Writes the same cursor fetchNewsPage uses; a missing lastId sets it
                            // to 0, so paging then starts over from 0.
                            imageNewsLastId = newsInfo.get("lastId") == null ? 0 : newsInfo.get("lastId").getAsLong();
                            rows = newsInfo.get("rows").getAsJsonArray();
                            newsInfos = new ArrayList<NewsInfo>();
                            try {
                                for (int i = 0; i < rows.size(); i++) {
                                    JsonObject json_article = rows.get(i).getAsJsonObject();
                                    NewsInfo ni = new Gson().fromJson(json_article.toString(), NewsInfo.class);
                                    newsInfos.add(ni);
                                }
                                String value = new Gson().toJson(newsInfos);
                                SharedPreferences sprefsCache = UserSession
                                        .getInstance().getCachePrefs();
                                if (sprefsCache != null) {
                                    Editor editorCache = sprefsCache.edit();
                                    editorCache.putString("imageNews", encodeText(value));
                                    editorCache.commit();
                                }
                            } catch (Exception je) {
                                // 返回已解析的部分
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
        return newsInfos;
    }

    /**
     * @Title: refreshSsdt
     * @Description: 刷新SSDT信息
     * @return: List<SSDTInfo>
     */
    public final List<SSDTInfo> refreshSsdt() {
        // Fetches the first SSDT page of up to 20 rows, updates both SSDT cursors, and on full
        // success rewrites the ssdt cache that loadSsdtCache reads.
        List<SSDTInfo> ssdtInfos = null;
        UserSession session = UserSession.getInstance();
        UserInfo user = session.loadUserInfo();

        if (user != null) {
            Map<String, String> params;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }
            params.put(userLoginNameKey,
                    user.getUsername());
            params.put("pageFlag", "0");
            params.put("pagelimit", "20");
            // Zero for both lastId and pageTime marks a first-page request, unlike fetchSsdtPage,
            // which sends the caller's cursors.
            params.put("lastId", "0");
            params.put("pageTime", "0");

            session.getContext();
            HttpUpDownUtil2.isEnabled();
            String jsonSsdt = null;
            try {
                //清除cookie
                HttpUpDownUtil2.cookie = "";
                jsonSsdt = HttpUpDownUtil2.fetchText(
                        getShfbUrl(), params);
            } catch (Exception e) {
                jsonSsdt = null;
            }
            if (jsonSsdt != null && jsonSsdt.length() > 0) {
                //parse json object
                JsonArray rows = null;

                try {
                    JsonParser parser = new JsonParser();
                    JsonElement json = parser.parse(jsonSsdt);
                    JsonObject ssdtInfo = json.getAsJsonObject();
                    if (ssdtInfo != null && !ssdtInfo.isJsonNull()) {
                        if (ssdtInfo.get("success").getAsBoolean()) {
                            // Both cursors are required here too; if either is absent, the catch
                            // below returns null and leaves the cache untouched.
                            ssdtLastId = ssdtInfo.get("lastId").getAsLong();
                            ssdtLastTime = ssdtInfo.get("lastTime").getAsLong();
                            rows = ssdtInfo.get("rows").getAsJsonArray();
                            ssdtInfos = new ArrayList<SSDTInfo>();
                            try {
                                for (int i = 0; i < rows.size(); i++) {
                                    JsonObject json_article = rows.get(i).getAsJsonObject();
                                    SSDTInfo si = new Gson().fromJson(json_article.toString(), SSDTInfo.class);
                                    ssdtInfos.add(si);
                                }
                                // Serializes the whole parsed list, even when it is empty, so a
                                // cached "[]" makes loadSsdtCache return an empty list rather than
                                // null.
                                String value = new Gson().toJson(ssdtInfos);
                                SharedPreferences sprefsCache = UserSession
                                        .getInstance().getCachePrefs();
                                if (sprefsCache != null) {
                                    Editor editorCache = sprefsCache.edit();
                                    editorCache.putString("ssdt", encodeText(value));
                                    editorCache.commit();
                                }
                            } catch (Exception je) {
                                // 返回已解析的部分
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        }

        return ssdtInfos;
    }
}
