/*
 * Declares one no-argument callback, onAction, for a caller to run some action.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

public interface ActionListener
{

    public abstract void onAction();
}
