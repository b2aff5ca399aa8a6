/*
 * LayoutInflater subclass that holds the TabItem it was built for and that item's context; TabItem
 * uses it to inflate its tab layout.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.view.LayoutInflater;

final class TabInflater extends android.view.LayoutInflater {

    TabInflater(TabItem tabitem, Context context) {
        super(context);
        tabItem = tabitem;
    }

    public final LayoutInflater cloneInContext(Context context) {
        return null;
    }

    final TabItem tabItem;
}
