/*
 * Callback that reports an update error by its message resource id.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

public interface OnCommentSubmitListener {

    public void onUpdateError(int msgId);

}// End of interface
