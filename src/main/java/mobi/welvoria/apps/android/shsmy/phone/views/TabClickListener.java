package mobi.welvoria.apps.android.shsmy.phone.views;

import android.view.View;

/**
 * Shared click handler for tab views; each tab view must carry an Integer tag or the cast throws.
 */
final class TabClickListener implements android.view.View.OnClickListener {

    TabClickListener(TabBar tabbar) {
        tabBar = tabbar;
    }

    public final void onClick(View view) {
        // the tab's position is stored in its view tag
        int i = ((Integer) view.getTag()).intValue();
        // Forwards the tapped position to TabBar.
        tabBar.selectTab(i);
    }

    final TabBar tabBar;
}
