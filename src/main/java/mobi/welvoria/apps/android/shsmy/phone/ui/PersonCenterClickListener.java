/*
 * Dispatches taps on the person-center screen by view id. Info, security, area and red-packet rows
 * open with startActivityForResult using request codes 100, 300, 200 and 500, so returning screens
 * can be told apart. The mail and fan rows open AppActivity with a web URL. The switch-account
 * icon shows a confirmation dialog whose buttons hold this listener to reach the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillHistoryActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunitySelectActivity;

/**
 * 个人中心点击监听
 *
 */
final class PersonCenterClickListener implements View.OnClickListener {

	/**
	 * Package-visible so that LogoutConfirmListener and LogoutCancelListener can reach the
	 * activity through their parent reference.
	 */
	final PersonCenterActivity activity;

	PersonCenterClickListener(final PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final int id = v.getId();
		if (id == R.id.ll_userinfo) {
			final Intent intent = new Intent(this.activity,
					PersonInfoActivity.class);
			this.activity.startActivityForResult(intent, 100);
		} else if (id == R.id.ll_secure) {
			final Intent intent = new Intent(this.activity,
					PersonSecureActivity.class);
			this.activity.startActivityForResult(intent, 300);
		} else if (id == R.id.ll_setting) {
			// Settings, messages and bill history use plain startActivity, so nothing comes back
			// from them to onActivityResult.
			final Intent intent = new Intent(this.activity,
					PersonSettingActivity.class);
			this.activity.startActivity(intent);

		} else if (id == R.id.ll_message) {
			final Intent intent = new Intent(this.activity,
					PersonMessageActivity.class);
			this.activity.startActivity(intent);
		} else if (id == R.id.ll_payhistory) {
			final Intent intent = new Intent(this.activity,
					BillHistoryActivity.class);
			this.activity.startActivity(intent);
		} else if (id == R.id.ll_mail) {
			// The getInstance result is discarded; the user info is read through the static
			// loadUserInfo.
			UserSession.getInstance();
			final UserInfo userInfo = UserSession.loadUserInfo();
			String mailUrl = AppConfig.mailUrl;
			// Only the real name goes through URLEncoder, so spaces become + and Chinese
			// characters become percent-encoded UTF-8 bytes; username, idcard and userid are
			// appended as they are.
			mailUrl += "?username=" + userInfo.getUsername();
			try {
				mailUrl += "&realname="
						+ URLEncoder.encode(userInfo.getName(), "utf-8");
			} catch (final UnsupportedEncodingException e) {
				// If UTF-8 were rejected, the realname parameter would be left out entirely and
				// the URL would continue with the key parameter.
				e.printStackTrace();
			}
			// The mail session key travels in the URL query, so the page is opened in the app's own
			// web screen rather than handed to another app.
			mailUrl += "&key=" + userInfo.getMailsessionid();
			mailUrl += "&idcard=" + userInfo.getIdcard();
			mailUrl += "&userid=" + userInfo.getUserid();
			final Intent intent = new Intent(this.activity, AppActivity.class);
			intent.putExtra("title", "邮箱");
			intent.putExtra("webURL", mailUrl);
			intent.putExtra("urlFlag", false);
			this.activity.startActivity(intent);
		} else if (id == R.id.ll_area) {
			final Intent intent = new Intent(this.activity,
					CommunitySelectActivity.class);
			intent.putExtra("showView", false);
			this.activity.startActivityForResult(intent, 200);
		} else if (id == R.id.ll_redbag) {
			final Intent intent = new Intent(this.activity,
					PacketActivity.class);
			// The packet screen receives the fromMain key as a boolean but the isFirst key as the
			// string "false", so it must read each with the matching extra type.
			intent.putExtra(PersonCenterActivity.fromMainKey, true);
			intent.putExtra(PersonCenterActivity.isFirstKey, "false");
			this.activity.startActivityForResult(intent, 500);
		} else if (id == R.id.ll_fans) {// 粉丝互动
			final Intent intent = new Intent(this.activity, AppActivity.class);
			intent.putExtra("title", "粉丝互动");
			intent.putExtra("webURL", AppConfig.forumUrl);
			intent.putExtra("urlFlag", false);
			this.activity.startActivity(intent);
		} else if (id == R.id.imgchangeuser) {// 切换账号
			final AlertDialog exitDialog = new AlertDialog.Builder(
					this.activity).setTitle("提示")
					.setMessage("您确定要退出当前登录?")
					.setPositiveButton("确定", new LogoutConfirmListener(this))
					.setNegativeButton("取消", new LogoutCancelListener(this))
					.create();
			exitDialog.show();
		}
	}

}
