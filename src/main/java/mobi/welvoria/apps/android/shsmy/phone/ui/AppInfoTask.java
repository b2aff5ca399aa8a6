/*
 * Loads one app's store record off the main thread and fills the ActivityAppContent detail screen
 * with it. onPreExecute shows the activity's progress dialog. doInBackground fetches the record
 * through StoreClient and also stores it in content.appInfo. onPostExecute dismisses the dialog
 * and then either binds the record's fields to the views or switches to the network-error layout.
 * Everything the task produces lives in the activity's fields, which other tasks and listeners
 * read later.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageLoaderUtil;
import mobi.welvoria.apps.android.shsmy.phone.utils.StarRatingHelper;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class AppInfoTask extends AsyncTask<Void, Void, Object> {
    public AppInfoTask(final ActivityAppContent content, String appId) {
        this.content = content;
        this.appId = appId;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        StoreClient mStoreClient = StoreClient.getInstance();
        // Written to the activity from the background thread. ContentTabSelectListener and
        // CommentsTask read appInfo later to decide what to show, and it stays null when the fetch
        // returns nothing.
        this.content.appInfo = mStoreClient.getApp(appId);
        return this.content.appInfo;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        AppInfo app = (AppInfo) obj;
        // Dismissed before either branch runs, so the dialog opened in onPreExecute closes on
        // success and on failure.
        this.content.progressDialog.dismiss();
        if (app != null) {
            this.content.netErrorLayout.setVisibility(View.GONE);
            this.content.infoLayout.setVisibility(View.VISIBLE);
            this.content.dividerView.setVisibility(View.VISIBLE);
            this.content.addOrRemoveButton.setVisibility(View.VISIBLE);

            // the add/remove button stays hidden for these app ids
            if (this.content.appId.equalsIgnoreCase("171") || this.content.appId.equalsIgnoreCase("127") || this.content.appId.equalsIgnoreCase("126")) {
                this.content.addOrRemoveButton.setVisibility(View.GONE);
            }

            this.content.introduceTabLayout.setVisibility(View.VISIBLE);

            this.content.appNameText.setText(app.getName());
            this.content.titleText.setText(app.getName());
            this.content.appOrgText.setText(app.getSuppliername());
            this.content.commentsNumText.setText("(" + app.getUsedcount() + "次)");
            // The raw description is kept in commentText, while the displayed copy on the next
            // line gets leading spaces as an indent.
            this.content.commentText = app.getInfo();
            this.content.introduceText.setText("         " + app.getInfo());
            this.content.orgNameText.setText(app.getSuppliername());
            this.content.updateTimeText.setText(app.getOnlineDate());
            this.content.typeText.setText(app.getApptypename());
            this.content.versionText.setText(app.getVersion());
            this.content.sizeText.setText(app.getSize());
            this.content.fitSystemText.setText(app.getCompatible());
            // The score is kept as a string in appSign because CommentsTask reuses it to draw the
            // stars on the comments tab.
            this.content.appSign = String.valueOf(app.getScore());
            StarRatingHelper.setStarRating(this.content.scoreLayout, this.content.appSign, this.content);
            this.content.bindAppState(app);

            // With no icon URL the loader never runs, so the loading spinner is hidden directly in
            // the else branch.
            if (app.getIcon() != null) {
                ImageLoaderUtil.loadImage(this.content.appPicImage, this.content.imageLoadingBar, app.getIcon(), this.content);
            } else {
                this.content.imageLoadingBar.setVisibility(View.GONE);
            }
        } else {
            // 获取应用信息失败错误处理
            this.content.netErrorLayout.setVisibility(View.VISIBLE);
            this.content.infoLayout.setVisibility(View.GONE);
            this.content.dividerView.setVisibility(View.GONE);
            this.content.addOrRemoveButton.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the tab area keeps its space while it is empty.
            this.content.introduceTabLayout.setVisibility(View.INVISIBLE);
            this.content.imageLoadingBar.setVisibility(View.GONE);

            ToastUtils.showToast(this.content.getApplicationContext(), "获取应用信息失败!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        this.content.progressDialog.setMessage("正在获取应用信息");
        this.content.progressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot close the dialog before onPostExecute dismisses it.
        this.content.progressDialog.setCancelable(false);
        this.content.progressDialog.show();
    }

    final private ActivityAppContent content;
    private String appId;
}
