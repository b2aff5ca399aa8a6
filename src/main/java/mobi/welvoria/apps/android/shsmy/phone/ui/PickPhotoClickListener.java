package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

/**
 * Picks the photo from the gallery; the result returns to the activity under request code 200.
 */
final class PickPhotoClickListener implements View.OnClickListener {
    PickPhotoClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The activity's result handling must match request code 200. The popup is closed once the
        // chooser has been started.
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 200);
        activity.pickPhotoPopup.dismiss();
    }

    final UpgradeUserActivity activity;
}
