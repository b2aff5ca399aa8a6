/*
 * Wraps the server's community endpoints and adds an encrypted local cache. Each fetch method
 * builds an ordered parameter map, calls HttpUpDownUtil2.getString against the base URL and maps
 * the JSON reply onto a model class with Gson. Several fetches then re-serialize the parsed model,
 * encrypt it through StringCipher and write it to the session's cache preferences under a key
 * built from the request values. The matching get methods read that key first. On a hit they
 * return the cached copy at once while a new thread repeats the fetch to refresh the entry; on a
 * miss they fetch in the calling thread. In the fetch methods, a network or parse failure yields
 * null rather than an exception.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderListInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityBaseInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityNoticeInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityQueryResultInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityTopAgencyInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.JoinResultInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.NoticeDataInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

/**
 * 小区数据仓库。
 *
 * 所有方法均为同步阻塞调用，调用方需在后台线程执行。
 */
public final class CommunityRepository {

    /**
     * Copied once from AppConfig.serverAddress in the constructor, so the existing instance does
     * not see a later reassignment of that setting. Every request URL starts with it.
     */
    private String baseUrl;

    /**
     * Created lazily by getInstance. The constructor is private, so this holds the only instance.
     */
    private static CommunityRepository instance;

    private CommunityRepository() {
        baseUrl = AppConfig.serverAddress;
    }

    /**
     * Constructs the repository on the first call. Every later call gets the same object and
     * therefore the same base URL.
     */
    public static CommunityRepository getInstance() {
        if (instance == null) {
            instance = new CommunityRepository();
        }
        return instance;
    }

    // ==================== API 方法 ====================

    /**
     * 查询小区基础信息
     * /live/society/detail
     *
     * @param code 小区 Code
     * @return CommunityBaseInfo，网络异常返回 null
     */
    public CommunityBaseInfo fetchCommunityBaseInfo(String code) {
        // LinkedHashMap keeps the parameters in the order they are put whenever HttpUpDownUtil2
        // iterates them.
        Map<String, String> kv = new LinkedHashMap<String, String>();
        kv.put("code", code);

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String json = null;
        // Any exception from the request leaves json null, so parsing is skipped and the method
        // returns null instead of throwing.
        try {
            json = HttpUpDownUtil2.getString(getBaseUrl() + "/live/society/detail", kv);
        } catch (Exception e) {
        }

        CommunityBaseInfo info = null;
        // An empty body is treated like a failed request. Only a non-empty reply is parsed and
        // cached.
        if (json != null && !json.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                info = gson.fromJson(json, CommunityBaseInfo.class);
                // The model is serialized back instead of storing the raw reply, so the cache
                // holds only the fields CommunityBaseInfo maps. getCommunityBaseInfo reads it back
                // with the same class.
                String jsonData = gson.toJson(info);

                // 保存到 SharedPreferences 缓存
                SharedPreferences sp = UserSession.getInstance().getCachePrefs();
                if (sp != null) {
                    SharedPreferences.Editor edit = sp.edit();
                    // The key is per community: code "A01" gives "communityBaseInfo_A01", which
                    // getCommunityBaseInfo reads. The value passes through encryptCache before
                    // storage.
                    edit.putString("communityBaseInfo_" + code, encryptCache(jsonData));
                    // commit writes synchronously and returns only after the value is stored,
                    // which fits the class rule that callers run on a background thread.
                    edit.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 查询小区列表
     * /live/society/list
     *
     * @param keyWord      关键词（可为空）
     * @param jb           级别参数
     * @param filterCounty 区县过滤（可为空）
     * @return CommunityQueryResultInfo，网络异常返回 null
     */
    public CommunityQueryResultInfo fetchCommunityList(String keyWord, String jb, String filterCounty) {
        // A null county becomes "", so the county part of the cache key is empty rather than the
        // text "null".
        String county = filterCounty == null ? "" : filterCounty;
        Map<String, String> kv = new LinkedHashMap<String, String>();
        if (keyWord != null && !keyWord.equals("")) {
            try {
                // URLEncoder turns a space into "+" and reserved characters into %XX escapes, for
                // example "a b&c" becomes "a+b%26c". The keyword is sent only when non-empty.
                keyWord = URLEncoder.encode(keyWord, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            kv.put("keyWord", keyWord);
        }
        // jb is always put, even when null, unlike the optional keyword and county.
        kv.put("jb", jb);
        if (county != null && !county.equals("")) {
            try {
                county = URLEncoder.encode(county, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // An empty county omits the parameter. A non-empty one is encoded the same way as the
            // keyword before being sent.
            kv.put("county", county);
        }

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String json = null;
        try {
            json = HttpUpDownUtil2.getString(getBaseUrl() + "/live/society/list", kv);
        } catch (Exception e) {
        }

        CommunityQueryResultInfo info = null;
        if (json != null && !json.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                info = gson.fromJson(json, CommunityQueryResultInfo.class);
                String jsonData = gson.toJson(info);

                // 保存到 SharedPreferences 缓存
                SharedPreferences sp = UserSession.getInstance().getCachePrefs();
                // Only the unfiltered list is cached: its key holds no keyword.
                if (sp != null && !kv.containsKey("keyWord")) {
                    SharedPreferences.Editor edit = sp.edit();
                    // With no county and jb "2" the key is "communityList__2". getCommunityList
                    // builds the same shape of key to read it back.
                    edit.putString("communityList_" + county + "_" + jb, encryptCache(jsonData));
                    edit.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 查询国家列表
     * /live/society/list2?jb=1
     *
     * @return CommunityQueryResultInfo，网络异常返回 null
     */
    public CommunityQueryResultInfo fetchCountryList() {
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String json = null;
        try {
            // The level is fixed in the URL itself, so no parameter map is passed.
            json = HttpUpDownUtil2.getString(getBaseUrl() + "/live/society/list2?jb=1", null);
        } catch (Exception e) {
        }

        CommunityQueryResultInfo info = null;
        if (json != null && !json.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                info = gson.fromJson(json, CommunityQueryResultInfo.class);
                String jsonData = gson.toJson(info);

                // 保存到 SharedPreferences 缓存
                SharedPreferences sp = UserSession.getInstance().getCachePrefs();
                if (sp != null) {
                    SharedPreferences.Editor edit = sp.edit();
                    // A single fixed key holds the list, so each successful fetch overwrites the
                    // previous copy.
                    edit.putString("countryList", encryptCache(jsonData));
                    edit.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 加入小区
     * /live/society/join
     *
     * @param code     小区 Code
     * @param userName 用户姓名
     * @return JoinResultInfo，网络异常返回 null
     */
    public JoinResultInfo joinCommunity(String code, String userName) {
        // Both values are sent unencoded. Nothing from the join reply is cached, and the reply is
        // only parsed, so there is no cache-first counterpart for joining.
        Map<String, String> kv = new LinkedHashMap<String, String>();
        kv.put("code", code);
        kv.put("userName", userName);

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String json = null;
        try {
            json = HttpUpDownUtil2.getString(getBaseUrl() + "/live/society/join", kv);
        } catch (Exception e) {
        }

        JoinResultInfo info = null;
        if (json != null && !json.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                info = gson.fromJson(json, JoinResultInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 查询小区公告
     * /live/notice/detail2
     *
     * @param code 小区 Code
     * @return CommunityNoticeInfo，网络异常返回 null
     */
    public CommunityNoticeInfo fetchCommunityNotice(String code) {
        Map<String, String> kv = new LinkedHashMap<String, String>();
        kv.put("code", code);

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String json = null;
        try {
            json = HttpUpDownUtil2.getString(getBaseUrl() + "/live/notice/detail2", kv);
        } catch (Exception e) {
        }

        CommunityNoticeInfo info = null;
        if (json != null && !json.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                info = gson.fromJson(json, CommunityNoticeInfo.class);
                String jsonData = gson.toJson(info);

                // 保存到 SharedPreferences 缓存
                SharedPreferences sp = UserSession.getInstance().getCachePrefs();
                if (sp != null) {
                    SharedPreferences.Editor edit = sp.edit();
                    // Keyed by community code. loadCachedNoticeInfo reads this same key.
                    edit.putString("communityNoticeInfo_" + code, encryptCache(jsonData));
                    edit.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 查询置顶服务商
     * /live/service/top/list
     *
     * @param code 小区 Code
     * @return CommunityTopAgencyInfo，网络异常返回 null
     */
    public CommunityTopAgencyInfo fetchTopAgencyInfo(String code) {
        Map<String, String> kv = new LinkedHashMap<String, String>();
        // An empty or null code omits the parameter, yet the cache key still appends it. This
        // gives "communityTopAgencyInfo_" for "" and "communityTopAgencyInfo_null" for null.
        if (code != null && !code.equals("")) {
            kv.put("code", code);
        }
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String json = null;
        try {
            json = HttpUpDownUtil2.getString(getBaseUrl() + "/live/service/top/list", kv);
        } catch (Exception e) {
        }

        CommunityTopAgencyInfo info = null;
        if (json != null && !json.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                info = gson.fromJson(json, CommunityTopAgencyInfo.class);
                String jsonData = gson.toJson(info);

                // 保存到 SharedPreferences 缓存
                SharedPreferences sp = UserSession.getInstance().getCachePrefs();
                if (sp != null) {
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("communityTopAgencyInfo_" + code, encryptCache(jsonData));
                    edit.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 搜索附近服务提供商
     * /live/commercial/list/distance
     *
     * @param serviceCode 服务分类代码
     * @param keyWord     关键词
     * @param longitude   经度
     * @param latitude    纬度
     * @param maxDistance 最大距离
     * @return CSProviderListInfo
     */
    public CSProviderListInfo searchNearbyProviders(String serviceCode, String keyWord,
                                                     String longitude, String latitude, String maxDistance) {
        // Optional filters are added only when non-empty. The three location values are always put
        // as given, null included.
        Map<String, String> kvs = new LinkedHashMap<String, String>();
        if (serviceCode != null && !serviceCode.equals("")) {
            kvs.put("serviceCode", serviceCode);
        }
        if (keyWord != null && !keyWord.equals("")) {
            try {
                keyWord = URLEncoder.encode(keyWord, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            kvs.put("keyWord", keyWord);
        }
        kvs.put("longitude", longitude);
        kvs.put("latitude", latitude);
        kvs.put("distance", maxDistance);

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String data = null;
        try {
            // Results are not cached, so every call goes to the network.
            data = HttpUpDownUtil2.getString(getBaseUrl() + "/live/commercial/list/distance", kvs);
        } catch (Exception e) {
        }

        CSProviderListInfo searchInfo = null;
        if (data != null && !data.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                searchInfo = gson.fromJson(data, CSProviderListInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that Gson cannot map to CSProviderListInfo gives null.
                searchInfo = null;
            }
        }
        return searchInfo;
    }

    /**
     * 搜索商业设施列表（按代码和区县过滤）
     * /live/commercial/list
     *
     * @param code        小区 Code
     * @param serviceCode 服务分类代码（可空）
     * @param pageIndex   页码
     * @param pageSize    每页条数
     * @param keyWord     关键词（可空）
     * @param county      区县过滤
     * @return CSProviderListInfo
     */
    public CSProviderListInfo searchProviders(String code, String serviceCode,
                                               String pageIndex, String pageSize,
                                               String keyWord, String county) {
        Map<String, String> kvs = new LinkedHashMap<String, String>();
        if (code != null && !code.equals("")) {
            kvs.put("code", code);
        }
        if (county != null && !county.equals("")) {
            // county is sent as given here, while keyWord below is URL-encoded.
            kvs.put("county", county);
        }
        if (serviceCode != null && !serviceCode.equals("")) {
            kvs.put("serviceCode", serviceCode);
        }
        if (pageIndex != null && !pageIndex.equals("")) {
            // The server names differ from the arguments: pageIndex goes out as "page" and
            // pageSize as "rows".
            kvs.put("page", pageIndex);
        }
        if (pageSize != null && !pageSize.equals("")) {
            kvs.put("rows", pageSize);
        }
        if (keyWord != null && !keyWord.equals("")) {
            try {
                keyWord = URLEncoder.encode(keyWord, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            kvs.put("keyWord", keyWord);
        }

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String data = null;
        try {
            data = HttpUpDownUtil2.getString(getBaseUrl() + "/live/commercial/list", kvs);
        } catch (Exception e) {
        }

        CSProviderListInfo searchInfo = null;
        if (data != null && !data.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                searchInfo = gson.fromJson(data, CSProviderListInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                searchInfo = null;
            }
        }
        return searchInfo;
    }

    /**
     * 获取商业服务设施详情
     * /live/pc/commercial/detail
     *
     * @param infoId 设施 ID
     * @return CSProviderInfo，网络异常返回 null
     */
    public CSProviderInfo getCommercialDetail(String infoId) {
        Map<String, String> kvs = new LinkedHashMap<String, String>();
        if (infoId != null && !infoId.equals("")) {
            kvs.put("id", infoId);
        }

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String data = null;
        try {
            data = HttpUpDownUtil2.getString(getBaseUrl() + "/live/pc/commercial/detail", kvs);
        } catch (Exception e) {
        }

        CSProviderInfo commercialInfo = null;
        if (data != null && !data.equalsIgnoreCase("")) {
            try {
                // The reply is an envelope. Only its "data" member is mapped to CSProviderInfo,
                // and the envelope's other fields are ignored.
                JsonObject r = new JsonParser().parse(data).getAsJsonObject();
                Gson gson = new Gson();
                // If the envelope has no "data" member, get returns null and toString then throws.
                // The catch leaves the result null.
                JsonElement dataJson = r.get("data");
                commercialInfo = gson.fromJson(dataJson.toString(), CSProviderInfo.class);
                System.out.println(commercialInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return commercialInfo;
    }

    /**
     * 获取公告信息
     * /live/notice/info
     *
     * @param code 公告 ID
     * @return NoticeDataInfo，网络异常返回 null
     */
    public NoticeDataInfo getNoticeInfo(String code) {
        Map<String, String> kvs = new LinkedHashMap<String, String>();
        kvs.put("id", code);

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

        String data = null;
        try {
            data = HttpUpDownUtil2.getString(getBaseUrl() + "/live/notice/info", kvs);
        } catch (Exception e) {
        }

        NoticeDataInfo noticeInfo = null;
        if (data != null && !data.equalsIgnoreCase("")) {
            try {
                JsonObject r = new JsonParser().parse(data).getAsJsonObject();
                // Only status 200 yields a notice; any other status returns null. A missing
                // "status" member makes get return null, so getAsInt throws and the catch also
                // gives null.
                if (r != null && !r.isJsonNull() && r.get("status").getAsInt() == 200) {
                    // data must be a JSON object. An array, a primitive or a missing member throws
                    // here, and the result stays null.
                    JsonObject dataJson = r.get("data").getAsJsonObject();
                    Gson gson = new Gson();
                    noticeInfo = gson.fromJson(dataJson.toString(), NoticeDataInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                noticeInfo = null;
            }
        }
        return noticeInfo;
    }

    // ==================== 缓存读取方法 ====================

    /**
     * 读取缓存的小区基础信息
     *
     * @param code 小区 Code
     * @return CommunityBaseInfo，缓存不存在时从网络获取
     */
    public CommunityBaseInfo getCommunityBaseInfo(String code) {
        CommunityBaseInfo info = null;
        Gson gson = new Gson();
        SharedPreferences sp = UserSession.getInstance().getCachePrefs();
        if (sp != null) {
            // A missing entry comes back as "", which decryptCache passes through unchanged. The
            // length test then treats it as a miss.
            String json = decryptCache(sp.getString("communityBaseInfo_" + code, ""));
            if (json != null && json.length() > 0) {
                info = gson.fromJson(json, CommunityBaseInfo.class);
            }
        }
        // 如果缓存实例不存在，则直接进行网络请求
        if (info == null) {
            // On a miss the fetch runs in the calling thread, and its result is returned, null
            // included.
            info = fetchCommunityBaseInfo(code);
        } else {
            // 延后激活，以提高速度
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchCommunityBaseInfo(code);
                }
            });
            // On a hit the cached value is returned now, and the started thread refetches. That
            // thread's return value is discarded, but the fetch rewrites the cache entry, so the
            // next call sees the newer data. Callers can therefore receive data that is one
            // refresh old.
            th.start();
        }
        return info;
    }

    /**
     * 读取缓存的小区列表
     *
     * @param keyWord      关键词
     * @param jb           级别参数
     * @param filterCounty 区县
     * @return CommunityQueryResultInfo，缓存不存在时从网络获取
     */
    public CommunityQueryResultInfo getCommunityList(String keyWord, String jb, String filterCounty) {
        CommunityQueryResultInfo info = null;
        Gson gson = new Gson();
        String county = filterCounty == null ? "" : filterCounty;
        SharedPreferences sp = UserSession.getInstance().getCachePrefs();
        // The cache is consulted only when there is no keyword. This matches fetchCommunityList,
        // which stores only lists fetched without one.
        if (sp != null && (keyWord == null || keyWord.equals(""))) {
            // The key repeats the county and jb shape written by fetchCommunityList, with a null
            // county read as "".
            String json = decryptCache(sp.getString(
                    "communityList_" + county + "_" + jb, ""));
            if (json != null && json.length() > 0) {
                info = gson.fromJson(json, CommunityQueryResultInfo.class);
            }
        }
        // 如果缓存实例不存在，则直接进行网络请求
        if (info == null) {
            // With a keyword this path always runs, so keyword searches always block on the
            // network.
            info = fetchCommunityList(keyWord, jb, filterCounty);
        } else {
            // 延后刷新，以提高速度
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchCommunityList(keyWord, jb, filterCounty);
                }
            });
            // Refreshes with the original arguments. fetchCommunityList encodes its own local
            // copies, so the captured values stay unencoded.
            th.start();
        }
        return info;
    }

    /**
     * 读取缓存的国家列表
     *
     * @return CommunityQueryResultInfo，缓存不存在时从网络获取
     */
    public CommunityQueryResultInfo getCountryList() {
        CommunityQueryResultInfo info = null;
        Gson gson = new Gson();
        SharedPreferences sp = UserSession.getInstance().getCachePrefs();
        if (sp != null) {
            String json = decryptCache(sp.getString("countryList", ""));
            if (json != null && json.length() > 0) {
                info = gson.fromJson(json, CommunityQueryResultInfo.class);
            }
        }
        // 如果缓存实例不存在，则直接进行网络请求
        if (info == null) {
            // On a miss the list is fetched in the caller's thread and stored under "countryList"
            // for later calls.
            info = fetchCountryList();
        } else {
            // 延后激活，以提高速度
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchCountryList();
                }
            });
            // On a hit the background fetch overwrites "countryList" with the server's current
            // list.
            th.start();
        }
        return info;
    }

    /**
     * 读取缓存的小区公告
     *
     * @param code 小区 Code
     * @return CommunityNoticeInfo，缓存不存在时从网络获取
     */
    public CommunityNoticeInfo getCommunityNotice(String code) {
        // loadCachedNoticeInfo catches parse errors, so an unreadable entry counts as a miss and
        // leads to a blocking fetch.
        CommunityNoticeInfo info = loadCachedNoticeInfo(code);
        if (info == null) {
            info = fetchCommunityNotice(code);
        } else {
            // 延后激活，以提高速度
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchCommunityNotice(code);
                }
            });
            // The cached notice is returned while this thread refetches it and rewrites the entry
            // keyed by code.
            th.start();
        }
        return info;
    }

    /**
     * 读取缓存的置顶服务商信息
     *
     * @param code 小区 Code
     * @return CommunityTopAgencyInfo，缓存不存在时从网络获取
     */
    public CommunityTopAgencyInfo getTopAgencyInfo(String code) {
        CommunityTopAgencyInfo info = null;
        Gson gson = new Gson();
        SharedPreferences sp = UserSession.getInstance().getCachePrefs();
        if (sp != null) {
            // Reads the key fetchTopAgencyInfo writes, including its "_null" form when code is
            // null.
            String json = decryptCache(sp.getString("communityTopAgencyInfo_" + code, ""));
            if (json != null && json.length() > 0) {
                info = gson.fromJson(json, CommunityTopAgencyInfo.class);
            }
        }
        // 如果缓存实例不存在，则直接进行网络请求
        if (info == null) {
            info = fetchTopAgencyInfo(code);
        } else {
            // 延后激活，以提高速度
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchTopAgencyInfo(code);
                }
            });
            // Background refresh of the top agencies. The returned info is the cached copy, not
            // the refreshed one.
            th.start();
        }
        return info;
    }

    // ==================== 辅助方法 ====================

    /**
     * 构建商业 URL（工具方法）
     *
     * @param code    用户名
     * @param service 服务路径
     * @return 完整 URL
     */
    public String buildCommercialUrl(String code, String service) {
        // Example: code "u1" and service "detail" give baseUrl +
        // "/live/commercial/detail?username=u1". The code is appended without URL encoding.
        String commercialUrl = getBaseUrl() + "/live/commercial/";
        service += "?username=" + code;
        return commercialUrl + service;
    }

    // ==================== 私有辅助方法 ====================

    private String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 从 SharedPreferences 读取并解析缓存的小区通告信息
     */
    private static CommunityNoticeInfo loadCachedNoticeInfo(String code) {
        // Static helper that reads the same key fetchCommunityNotice writes. Any parse exception
        // is caught, so it returns null rather than throwing.
        CommunityNoticeInfo info = null;
        Gson gson = new Gson();
        SharedPreferences sp = UserSession.getInstance().getCachePrefs();
        if (sp != null) {
            String json = decryptCache(sp.getString("communityNoticeInfo_" + code, ""));
            if (json != null && json.length() > 0) {
                try {
                    info = gson.fromJson(json, CommunityNoticeInfo.class);
                } catch (Exception e) {
                }
            }
        }
        return info;
    }

    private static String encryptCache(String json) {
        // Null and empty strings bypass StringCipher and are stored as is, so an empty value stays
        // empty.
        return (json != null && json.length() > 0) ? StringCipher.encrypt(json) : json;
    }

    private static String decryptCache(String json) {
        // The same pass-through lets the "" default from getString reach the callers' length
        // checks unchanged. Any other value goes to StringCipher.decrypt, so stored entries need
        // to come from encryptCache.
        return (json != null && json.length() > 0) ? StringCipher.decrypt(json) : json;
    }
}
