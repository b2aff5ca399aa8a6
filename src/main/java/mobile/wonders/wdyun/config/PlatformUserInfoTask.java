/*
 * Fetches the platform user record on a background thread before opening the chat activity.
 * onPreExecute shows a progress dialog, and doInBackground asks C2SService for the user by channel
 * and uid. onPostExecute dismisses the dialog, then either saves a non-null result as the current
 * user and starts the given activity, or shows an error toast when nothing came back.
 */
package mobile.wonders.wdyun.config;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.service.C2SService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

class PlatformUserInfoTask extends AsyncTask<Void, Void, Void> {
    private String mChannelid;
    private String mUid;
    private String mSid;
    private Activity mActivity;
    private UserInfo mUserInfo = null;
    private Class mStartClass;
     /**
      * Always null on a new task, so onPreExecute creates the dialog that onPostExecute later
      * dismisses.
      */
     private ProgressDialog mProgressDialog;
    public PlatformUserInfoTask(String channelid, String uid, String sid, Activity activity, Class startClass) {
        this.mChannelid = channelid;
        this.mUid = uid;
        this.mSid = sid;
        this.mActivity = activity;
        this.mStartClass = startClass;
    }

    @Override
    protected Void doInBackground(Void... params) {
        mUserInfo = C2SService.getInstance().getPlatformUserInfo(mChannelid, mUid);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Any exception from dismiss is swallowed so that the fetched result is still handled.
        try {
            mProgressDialog.dismiss();
        } catch (Exception ex) {

        }
        if (mUserInfo != null) {
            mUserInfo.saveAsCurrentUser();
            Intent intent = new Intent(mActivity, mStartClass);
            intent.putExtra("sid", mSid);
            intent.putExtra("channelid", mChannelid);
            mActivity.startActivity(intent);
        } else {
            ToastUtils.showToast(mActivity, "服务校验出错，无法启动服务", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
        } else {
            try {
                mProgressDialog.dismiss();
            } catch (Exception ex) {
            }
        }
        mProgressDialog.setMessage("努力加载中..");
        // Taps outside the dialog don't close it while the request is running.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

}
