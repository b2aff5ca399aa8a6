/*
 * Builds one tab from a layout resource id. The id is inflated into a LinearLayout, which is given
 * fill-parent size with weight 1 so sibling tabs in a horizontal bar split the width evenly.
 * select, deselect and highlight set the view's enabled and selected states.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class TabItem
{

    private Context context;
    private final String namespace = "http://app.example";
    private LinearLayout view;

    public TabItem(Context context1, Integer integer) {
        context = context1;
        inflater = new TabInflater(this, context);
        view = (LinearLayout)inflater.inflate(integer.intValue(), null);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -1);
        layoutparams.weight = 1.0F;
        view.setLayoutParams(layoutparams);
        // The Integer given here is the tag that TabClickListener reads back and passes to
        // TabBar.selectTab.
        view.setTag(integer);
    }

    private LayoutInflater inflater;
    public final LinearLayout getView() {
        return view;
    }

    public final void deselect() {
        view.setEnabled(true);
        view.setSelected(false);
    }

    /**
     * A selected tab is also disabled, so clicks on it do not fire again until deselect re-enables
     * it.
     */
    public final void select() {
        view.setEnabled(false);
        view.setSelected(true);
    }

    /**
     * Sets selected without touching enabled, so a highlighted tab still takes clicks.
     */
    public final void highlight() {
        view.setSelected(true);
    }
}
