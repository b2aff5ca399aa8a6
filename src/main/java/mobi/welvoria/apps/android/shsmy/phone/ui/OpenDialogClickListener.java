/*
 * On each click, builds a new ContentDialog for the activity and stores it in
 * activity.shareDialog. It then wires activity.tabSelectListener as the submit listener and shows
 * the dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.views.ContentDialog;

final class OpenDialogClickListener implements View.OnClickListener {

    final ActivityAppContent activity;

   OpenDialogClickListener(ActivityAppContent activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareDialog = new ContentDialog(activity);
        activity.shareDialog.setOnSubmitListener(activity.tabSelectListener);
        activity.shareDialog.show();
    }

}
