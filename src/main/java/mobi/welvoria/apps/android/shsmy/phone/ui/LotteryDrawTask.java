/*
 * Runs one lottery draw for LotteryActivity as an AsyncTask. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground calls the draw and stores the result in the activity's
 * lotteryInfo field, and onPostExecute dismisses the dialog and shows one of three results. That
 * activity field is the only channel between the background step and the UI step.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;

import mobi.welvoria.apps.android.shsmy.phone.service.user.UserService;

class LotteryDrawTask extends AsyncTask<Void, Void, Void> {

    final LotteryActivity activity;
    boolean drawStarted = false;

    LotteryDrawTask(final LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        UserService.getInstance();
        activity.lotteryInfo = UserService.drawLottery();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        // A lucky result shows its own info text with both flags true. An unlucky result whose
        // isEnough is false shows a points message with the last argument false. A null result, or
        // an unlucky one with enough points, falls through to the generic no-win message.
        if (activity.lotteryInfo != null) {
            if (activity.lotteryInfo.isLuck()) {
                LotteryActivity.showResult(activity, true, activity.lotteryInfo.getInfo(), true);
                return;
            } else if (!activity.lotteryInfo.isEnough()) {
                LotteryActivity.showResult(activity, false, "\u60a8\u7684\u79ef\u5206\u4e0d\u591f\uff01", false);
                return;
            }
        }
        LotteryActivity.showResult(activity, false, "\u60a8\u6ca1\u6709\u62ff\u5230\u7ea2\u5305\u54e6\uff0c\u518d\u6765\u4e00\u6b21", true);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.setMessage("\u62bd\u5956\u4e2d");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
