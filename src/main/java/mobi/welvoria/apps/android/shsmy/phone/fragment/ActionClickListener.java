/*
 * Routes a click to one of two launch paths on the owning ActionFragment. The path depends on the
 * apptype of its selectedInteraction: "1" opens a web page and "2" starts an external app.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class ActionClickListener
        implements android.view.View.OnClickListener {
    ActionClickListener(ActionFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Nothing happens until the fragment has a selected interaction, and an apptype other than
        // "1" or "2" is ignored.
        if (fragment.selectedInteraction != null) {
            if ("1".equals(fragment.selectedInteraction.getApptype())) {
                // A web launch needs only the display name and URL, while the external-app path
                // also passes package, class and app id.
                ActionFragment.startWebActivity(fragment, fragment.selectedInteraction.getName(), fragment.selectedInteraction.getUrl());
            } else if ("2".equals(fragment.selectedInteraction.getApptype())) {
                ActionFragment.startExternalApp(fragment, fragment.selectedInteraction.getUrl(), fragment.selectedInteraction.getName(),
                        fragment.selectedInteraction.getPackagename(), fragment.selectedInteraction.getClassname(),
                        fragment.selectedInteraction.getAppid());
            }
        }
    }

    private final ActionFragment fragment;
}
