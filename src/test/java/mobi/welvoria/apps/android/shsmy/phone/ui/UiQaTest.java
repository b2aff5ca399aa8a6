/*
 * Exercises the question-and-answer screens against the stub server with a signed-in user. The
 * first test fills the ask form step by step, from an empty submit through a category, an
 * over-large reward and a final accepted submit. The other two open the question detail screen.
 * Whether it offers answering or closing depends on whether `questionUsername` matches the
 * signed-in name. Each step waits on the screen's own fields or on toasts, because the screens
 * load and post asynchronously.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.press;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Asking a question, and answering or closing one from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class UiQaTest {

	@Test
	public void aQuestionNeedsItsFieldsAndARewardWithinThePoints() throws Exception {
		signIn("eshimin0003", "wang789");
		AskActivity ask = open(AskActivity.class, null);
		// Both the user's points and the category list arrive asynchronously. The reward check
		// later compares against this "8", and the category picker needs `categoryNames` loaded
		// before it can open.
		waitFor(() -> "8".equals(ask.creditsText.getText().toString()) && ask.categoryNames != null);

		ask.submitButton.performClick();
		// Only the prefix of the latest toast is compared, and the null check guards the period
		// before any toast exists.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().startsWith("问题标题 ,问题描述  ,问题分类  不能为空！"));

		ask.categoryButton.performClick();
		AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Picks the third category (index 2). Idling the main looper runs the dialog's click
		// handling before the button text is read.
		shadowOf(types).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("医疗卫生", ask.categoryButton.getText().toString());
		ask.titleInput.setText("小区充电桩怎么报装");
		ask.contentInput.setText("地下车库能装充电桩吗？");
		// A reward of 20 is more than the 8 points loaded above, so this submit must be refused.
		ask.creditsInput.setText("20");
		ask.submitButton.performClick();
		waitForToast("您悬赏的积分超过您拥有的积分！");
		// On refusal the screen overwrites the reward with the user's whole balance.
		assertEquals("8", ask.creditsInput.getText().toString());

		// Submits again with the reset reward of 8. A reward equal to all the user's points is
		// accepted.
		ask.submitButton.performClick();
		waitForToast("提问提交成功");
		assertTrue(ask.isFinishing());
		// The caller sees result code 1 with the `refrush` extra set, which is how it learns to
		// reload its list.
		assertEquals(1, shadowOf(ask).getResultCode());
		assertTrue(shadowOf(ask).getResultIntent().getBooleanExtra("refrush", false));
	}

	@Test
	public void anotherUsersQuestionIsAnswered() throws Exception {
		signIn("eshimin0003", "wang789");
		QuestionDetailActivity detail = open(QuestionDetailActivity.class,
				new Intent().putExtra("questionId", "1").putExtra("questionUsername", "zhangsan01"));
		// Question "1" is stubbed with one existing answer. `answers` is checked first because the
		// adapter content is only meaningful once the load has finished.
		waitFor(() -> detail.answers != null && detail.answerAdapter.getCount() == 1);
		assertEquals("社保卡丢了怎么补办", detail.titleView.getText().toString());
		// The signed-in user differs from `questionUsername`, so the status bar offers answering
		// rather than closing.
		assertEquals("点击回答问题", detail.answerStatusText.getText().toString());

		detail.answerStatusBar.performClick();
		assertEquals(View.VISIBLE, detail.answerPanel.getVisibility());
		// The submit control is found by id because the screen exposes no field for it. An empty
		// answer is refused with a prompt toast.
		detail.findViewById(mobi.welvoria.apps.android.shsmy.phone.R.id.linearSubmitAnswer4ActivityDetail).performClick();
		waitForToast("请输入内容");

		detail.answerInput.setText("也可以在网上挂失后邮寄补卡。");
		detail.findViewById(mobi.welvoria.apps.android.shsmy.phone.R.id.linearSubmitAnswer4ActivityDetail).performClick();
		waitForToast("提交答案成功");
		// After a successful answer the list reloads to two entries and the input panel hides
		// again.
		waitFor(() -> detail.answerAdapter.getCount() == 2);
		assertEquals(View.GONE, detail.answerPanel.getVisibility());
	}

	@Test
	public void theAskerClosesTheQuestionAndItShowsClosed() throws Exception {
		signIn("eshimin0003", "wang789");
		// `questionUsername` equals the signed-in name, so this user is the asker. The same intent
		// is reused below to reopen the question.
		Intent question = new Intent().putExtra("questionId", "3").putExtra("questionUsername", "eshimin0003");
		QuestionDetailActivity detail = open(QuestionDetailActivity.class, question);
		waitFor(() -> "点击关闭问题".equals(detail.answerStatusText.getText().toString()));
		detail.answerStatusBar.performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定关闭？", shadowOf(confirm).getMessage().toString());
		// For the asker, tapping the status bar asks for confirmation and leaves the answer panel
		// hidden.
		assertEquals(View.GONE, detail.answerPanel.getVisibility());
		press(confirm, AlertDialog.BUTTON_POSITIVE);
		waitForToast("问题关闭成功");

		// opened again, the question shows closed
		QuestionDetailActivity again = open(QuestionDetailActivity.class, question);
		// The fresh screen reads the question's state from the server, so the closed status proves
		// the close reached the stub rather than just the first screen's views.
		waitFor(() -> "问题已关闭".equals(again.answerStatusText.getText().toString()));
	}
}
