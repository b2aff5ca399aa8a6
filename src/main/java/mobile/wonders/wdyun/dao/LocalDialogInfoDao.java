/*
 * Gives access to locally saved chat records and keeps at most maxDialogCount of them per service
 * and user. getLocalDialogInfos builds a query on LocalDialogInfo with serviceid and uid as the
 * condition. When the resulting list is longer than the limit, it passes the did of each leading
 * surplus entry to deleteLocalDialogInfo and then takes the query result again.
 */
package mobile.wonders.wdyun.dao;

import android.util.Log;

import com.activeandroid.b.a;
import com.activeandroid.b.b;
import com.activeandroid.b.e;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

import mobile.wonders.wdyun.po.LocalDialogInfo;

public class LocalDialogInfoDao implements MobileDaoConstants {
    private String TAG = LocalDialogInfoDao.class.getName();
    private static final String SYNC_KEY = "SYNC_KEY";
    private static LocalDialogInfoDao instance;
    private SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private Gson gson = new Gson();
    /**
     * 默认仅保存30条记录
     */
    private int maxDialogCount = 30;

    public static LocalDialogInfoDao getInstance() {
        // Locks on the interned SYNC_KEY literal, so concurrent first calls create only one
        // instance.
        synchronized (SYNC_KEY) {
            if (instance == null) {
                instance = new LocalDialogInfoDao();
            }
            return instance;
        }
    }

    private LocalDialogInfoDao() {

    }

    public void deleteLocalDialogInfo(String did) {
        // A null did is ignored. Failures are printed and swallowed, so the caller cannot tell
        // whether anything was removed.
        if (did != null) {
            try {
                b query = new a().a(LocalDialogInfo.class);
                query.a("did=?", did);
                Log.e(TAG, query.a());
                query.b();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 根据 sid 获取本地存储聊天记录
     *
     * @param serviceId
     * @param uid
     */
    public List<LocalDialogInfo> getLocalDialogInfos(String serviceId, String uid) {
        List<LocalDialogInfo> result = null;
        try {
            b query = new e()
                    .a(LocalDialogInfo.class)
                    .a("serviceid=? and uid=?", serviceId, uid);
            Log.e(TAG, query.a());
            List<LocalDialogInfo> resultTemp = query.b();
            result = resultTemp;
            // Example: 33 matching records with a limit of 30 delete entries 0, 1 and 2, leaving
            // 30.
            if (resultTemp.size() > maxDialogCount) {
                for (int i = 0; i < resultTemp.size() - maxDialogCount; i++) {
                    deleteLocalDialogInfo(resultTemp.get(i).getDid());
                }
                // The list is taken again so the returned value reflects the deletions.
                result = query.b();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Returns null if the first query throws, and the untrimmed list if the second one
            // does.
            return result;
        }
    }
}
