/*
 * Declares a single no-argument callback, onRetry, for implementers.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

/**
 * 图案密码监听器
 *
 */
public interface LocusDrawListener {

    void onRetry();

}
