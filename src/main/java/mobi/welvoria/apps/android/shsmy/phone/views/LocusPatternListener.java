package mobi.welvoria.apps.android.shsmy.phone.views;

/**
 * 图案密码监听器
 */
public interface LocusPatternListener {

    /**
     * 输入图案密码后返回密码值
     *
     * @param password ：输入的图案密码
     */
    void onValueSelected(String password);

}
