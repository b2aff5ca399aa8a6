/*
 * Reloads an app's details in the background to refresh its score on ActivityAppContent.
 * onPreExecute shows a non-cancelable progress dialog, and doInBackground fetches the app through
 * StoreClient. onPostExecute dismisses the dialog and redraws both star layouts from the score.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.StarRatingHelper;

final class CommentScoreTask extends AsyncTask<Void, Void, AppInfo> {
    private String appId;
    private AppInfo appInfo = null;
    final ActivityAppContent activity;

    public CommentScoreTask(ActivityAppContent activityAppContent, String appId) {
        this.activity = activityAppContent;
        this.appId = appId;
    }

    protected final AppInfo doInBackground(Void ... arrvoid) {
        this.appInfo = StoreClient.getInstance().getApp(this.appId);
        return this.appInfo;
    }

    protected final void onPostExecute(AppInfo appInfo) {
        super.onPostExecute(appInfo);
        try {
            // The dialog is dismissed before the null check, so it also closes when the fetch
            // returns null.
            this.activity.progressDialog.dismiss();
            if (appInfo != null) {
                // The score is stored as a string in appSign, which is the form the star helper
                // takes.
                this.activity.appSign = String.valueOf(appInfo.getScore());
                StarRatingHelper.setStarRating(this.activity.scoreLayout, this.activity.appSign, this.activity);
                StarRatingHelper.setStarRating(this.activity.appScoreLayout, this.activity.appSign, this.activity);
            }
            return;
        }
        catch (Exception ignored) {
            return;
        }
    }

    protected final void onPreExecute() {
        this.activity.progressDialog.setMessage("\u6b63\u5728\u66f4\u65b0\u8bc4\u8bba\u4fe1\u606f");
        this.activity.progressDialog.setIndeterminate(false);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
        super.onPreExecute();
    }
}
