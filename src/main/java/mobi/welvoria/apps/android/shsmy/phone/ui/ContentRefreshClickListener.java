/*
 * Retry button for the content screen: it hides the network error layout and starts a new
 * AppInfoTask for the screen's current appId.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

class ContentRefreshClickListener implements View.OnClickListener {
    final ActivityAppContent content;

    ContentRefreshClickListener(final ActivityAppContent content) {
        this.content = content;
    }

    public final void onClick(View v) {
        content.netErrorLayout.setVisibility(View.GONE);
        new AppInfoTask(content, content.appId).execute();
    }
}
