/*
 * Covers the personal centre and its settings screens against the backend: profile display and
 * navigation, logout, feedback, reminder switches, password and nickname checks, cache clearing,
 * the security screen, and photo uploads. confirm presses the positive button of the latest dialog
 * and idles the main looper. takePhoto acts as the camera by writing a small PNG to the path the
 * screen chose and returning RESULT_OK for the intent the screen started. started and waitForToast
 * read the next started screen and wait for a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.started;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;
import stub.server.AccountRoutes;

/** The personal centre and its settings screens. */
@RunWith(RobolectricTestRunner.class)
public class UiPersonTest {

	private static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the positive button posted before the test checks the outcome.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays the camera: writes a picture where the screen asked for it and hands the result back. */
	private static void takePhoto(Activity screen, String path) throws Exception {
		// The camera intent is taken first, because receiveResult has to answer the request the
		// screen actually started.
		Intent camera = shadowOf(screen).getNextStartedActivity();
		try (FileOutputStream out = new FileOutputStream(path)) {
			// An 8 by 8 ARGB picture is compressed as PNG; the quality of 100 has no effect
			// because PNG is lossless.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
	}

	@Test
	public void centreShowsTheProfileOpensItsScreensAndLogsOut() throws Exception {
		signIn("zhangsan01", "abc123");
		PersonCenterActivity centre = open(PersonCenterActivity.class, null);
		assertEquals("小张", ((TextView) centre.findViewById(R.id.account_tv_username)).getText().toString());
		assertEquals("zhangsan01", ((TextView) centre.findViewById(R.id.txtAccountName)).getText().toString());
		assertEquals("30积分", ((TextView) centre.findViewById(R.id.account_tv_score)).getText().toString());

		centre.findViewById(R.id.ll_secure).performClick();
		assertEquals(PersonSecureActivity.class.getName(), started(centre));
		centre.findViewById(R.id.ll_setting).performClick();
		assertEquals(PersonSettingActivity.class.getName(), started(centre));

		centre.findViewById(R.id.imgchangeuser).performClick();
		confirm();
		assertTrue(centre.isFinishing());
		// Logout closes the centre with gotoLogin set to true in the result intent.
		assertTrue(shadowOf(centre).getResultIntent().getBooleanExtra("gotoLogin", false));
	}

	@Test
	public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
		signIn("lisi02", "pass888");
		PersonAdviseActivity advise = open(PersonAdviseActivity.class, null);
		advise.findViewById(R.id.btn_advise_submit).performClick();
		waitForToast("请输入建议内容");

		advise.adviseContent.setText("希望增加夜间模式");
		advise.findViewById(R.id.btn_advise_submit).performClick();
		waitForToast("建议提交成功。感谢您的建议，我们将尽快处理。");
		// A successful submit also clears the text box.
		assertEquals("", advise.adviseContent.getText().toString());
	}

	@Test
	public void aReminderSwitchIsSentAndKept() throws Exception {
		signIn("zhangsan01", "abc123");
		PersonMessageActivity message = open(PersonMessageActivity.class, null);
		CompoundButton bill = (CompoundButton) message.findViewById(R.id.rdoselBill);
		CompoundButton leyou = (CompoundButton) message.findViewById(R.id.rdoselLeyou);
		assertFalse(bill.isChecked());
		assertFalse(leyou.isChecked());

		leyou.setChecked(true);
		waitForToast("提醒已开启");

		// Logging in again reloads the profile, so the reopened screen shows the switch state that
		// was sent and kept, not leftover screen state.
		AccountService.getInstance().login("zhangsan01", "abc123", true);
		message = open(PersonMessageActivity.class, null);
		assertFalse(((CompoundButton) message.findViewById(R.id.rdoselBill)).isChecked());
		assertTrue(((CompoundButton) message.findViewById(R.id.rdoselLeyou)).isChecked());
	}

	@Test
	public void aStoredReminderListWithTheBillEntryOnlyOpensWithTheBillSwitchOn() throws Exception {
		signIn("zhangsan01", "abc123");
		UserInfo user = UserSession.loadUserInfo();
		// A stored reminder list whose only entry has name 1 and onoff 1 opens with the bill
		// switch on and the other switch off.
		user.setRemind("[{\"name\":\"1\",\"onoff\":1}]");
		user.save();
		PersonMessageActivity message = open(PersonMessageActivity.class, null);
		assertTrue(((CompoundButton) message.findViewById(R.id.rdoselBill)).isChecked());
		assertFalse(((CompoundButton) message.findViewById(R.id.rdoselLeyou)).isChecked());
	}

	@Test
	public void passwordChangeChecksTheNewPassword() throws Exception {
		signIn("lisi02", "pass888");
		PersonPassActivity pass = open(PersonPassActivity.class, null);
		pass.findViewById(R.id.btnOk).performClick();
		waitForToast("请输入当前密码");
		pass.curPassEdit.setText("old123");
		pass.newPassEdit.setText("abcdefg");
		pass.findViewById(R.id.btnOk).performClick();
		// abcdefg has letters only, so the digit-and-letter rule rejects it; abc1234 passes that
		// rule but differs from the confirmation.
		waitForToast("新密码必须同时包含数字和字母");
		pass.newPassEdit.setText("abc1234");
		pass.confirmPassEdit.setText("abc12345");
		pass.findViewById(R.id.btnOk).performClick();
		waitForToast("新密码和确认密码不同，请重新输入");
		// Every failed check keeps the screen open.
		assertFalse(pass.isFinishing());
	}

	@Test
	public void nicknameIsCheckedForLengthThenSaved() throws Exception {
		signIn("zhaoliu04", "zhao456");
		PersonNickNameActivity nick = open(PersonNickNameActivity.class, null);
		EditText name = (EditText) nick.findViewById(R.id.txtNickName);
		// This eleven-character name is refused against the stated limit of 20, while the
		// two-character name below is saved.
		name.setText("一二三四五六七八九十1");
		nick.findViewById(R.id.ll_ok).performClick();
		waitForToast("名字不能超过20个字符，请重新输入");

		name.setText("老赵");
		nick.findViewById(R.id.ll_ok).performClick();
		waitForToast("更新名字成功");
		assertTrue(nick.isFinishing());
		// The new name comes back in the nickName extra of the result.
		assertEquals("老赵", shadowOf(nick).getResultIntent().getStringExtra("nickName"));
	}

	@Test
	public void clearingTheCacheEmptiesTheCachedData() throws Exception {
		signIn("lisi02", "pass888");
		open(MainActivity.class, null);
		// Waits until the main screen has cached appCount, so clearing the cache has something to
		// remove.
		waitFor(() -> UserSession.getInstance().getCachePrefs().contains("appCount"));
		PersonSettingActivity setting = open(PersonSettingActivity.class, null);
		setting.findViewById(R.id.ll_emptycache).performClick();
		confirm();
		waitForToast("缓存数据被清除了");
		assertFalse(UserSession.getInstance().getCachePrefs().contains("appCount"));
		setting.findViewById(R.id.ll_uploadadvise).performClick();
		assertEquals(PersonAdviseActivity.class.getName(), started(setting));
	}

	@Test
	public void secureScreenShowsWhatIsSet() throws Exception {
		signIn("zhangsan01", "abc123");
		PersonSecureActivity secure = open(PersonSecureActivity.class, null);
		assertEquals("已绑定", secure.bindStatusView.getText().toString());
		assertEquals("未设置", ((TextView) secure.findViewById(R.id.account_tv_locuspass)).getText().toString());
		secure.findViewById(R.id.ll_modifylocuspass).performClick();
		assertEquals(PersonLocusSetActivity.class.getName(), started(secure));
	}

	@Test
	public void aHeadPictureIsTakenUploadedAndServed() throws Exception {
		signIn("zhangsan01", "abc123");
		PersonPhotoActivity photo = open(PersonPhotoActivity.class, null);
		photo.findViewById(R.id.btnCapture4PickPhoto).performClick();
		takePhoto(photo, photo.selectedPath);
		photo.findViewById(R.id.btnChangeUserHeadPic).performClick();
		// The upload finishes in the background, and the screen finishing marks it as done.
		waitFor(photo::isFinishing);
		String address = UserSession.loadUserInfo().getHeadpic();
		// The address saved in the local user info equals the one the server stored for the
		// account.
		assertEquals(address, AccountRoutes.account("zhangsan01").get("headpic"));
		try (InputStream in = new URL(address).openStream()) {
			// Downloading from that address returns the same bytes as the file at picPath.
			assertArrayEquals(Files.readAllBytes(Paths.get(photo.picPath)), in.readAllBytes());
		}
	}

	@Test
	public void anIdPhotoIsTakenOnTheUpgradeScreenAndSent() throws Exception {
		signIn("lisi02", "pass888");
		UpgradeUserActivity upgrade = open(UpgradeUserActivity.class, null);
		upgrade.findViewById(R.id.imgBtnCapture4UpgradeUser).performClick();
		// The capture button is in the pick-photo popup's content view, not in the activity
		// layout.
		upgrade.pickPhotoPopup.getContentView().findViewById(R.id.btnCapture4PickPhoto).performClick();
		takePhoto(upgrade, upgrade.photoPath);
		upgrade.findViewById(R.id.btnUpgrade4UpgradeUser).performClick();
		waitForToast("已提交审核");
		// The server records the photo size, which is compared with the file size on disk.
		assertEquals(Files.size(Paths.get(upgrade.photoPath)), ((Number) AccountRoutes.account("lisi02").get("photoSize")).longValue());
	}
}
