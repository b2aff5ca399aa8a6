/*
 * Single callback told, by an int, when a tab is selected.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

public interface TabSelectListener
{

    public abstract void onTabSelected(int i);
}
