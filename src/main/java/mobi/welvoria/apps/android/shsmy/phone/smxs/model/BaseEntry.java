package mobi.welvoria.apps.android.shsmy.phone.smxs.model;

/**
 * 基类
 *
 */
public class BaseEntry {
    /**
     * Both fields are kept as plain strings. No parsing or formatting happens here.
     */
    protected String date; // 时间
    /**
     * status can be set but has no getter in this class.
     */
    protected String status; // 状态码

    /**
     * @return date 时间
     */
    public final String getDate() {
        return date;
    }

    /**
     * @param date 时间
     */
    public final void setDate(String date) {
        this.date = date;
    }

    /**
     * @param status 状态码
     */
    public final void setStatus(String status) {
        this.status = status;
    }
}
