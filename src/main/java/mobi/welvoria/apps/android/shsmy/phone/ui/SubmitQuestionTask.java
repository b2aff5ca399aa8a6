/*
 * Submits a question in three stages. onPreExecute runs on the UI thread, reads the form, gathers
 * every problem into one message and sets valid. doInBackground sends the question only when valid
 * is true. onPostExecute shows the server's text, restores the submit label and closes the form on
 * success. The change to the in-progress label is what makes AskSubmitListener ignore repeated
 * taps.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class SubmitQuestionTask extends AsyncTask<Object, Object, Object> {

	final AskActivity activity;

	SubmitQuestionTask(AskActivity activity) {
		this.activity = activity;
	}

	private String response;
	boolean valid = false;
	boolean done = false;

	/**
	 * These start as empty strings, so an input whose text is null still counts as missing.
	 */
	private String title = "";
	private String description = "";

	@Override
	protected Object doInBackground(Object... arg) {
		if (valid) {
			QuestionService.getInstance();
			response = QuestionService.submitQuestion(
					title, description, String.valueOf(this.activity.credits), String.valueOf(this.activity.categoryIndex));
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (response != null && response.length() > 0)
			Toast.makeText(this.activity, response, Toast.LENGTH_LONG).show();
		// Restoring the label lets AskSubmitListener accept the next tap.
		this.activity.submitButton.setText("提交");
		// Only this exact success text closes the form; any other response keeps the input so the
		// user can retry.
		if ("提问提交成功".equals(response)) {

			AskActivity.finishWithRefresh(this.activity);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (this.activity.titleInput.getText() != null)
			title = (this.activity.titleInput.getText().toString());
		if ((this.activity.contentInput.getText() != null)
				&& this.activity.contentInput.getText().toString().length() > 0)
			description = (this.activity.contentInput.getText().toString());
		String creditsStr = null;
		if ((this.activity.creditsInput.getText() != null)
				&& this.activity.creditsInput.getText().toString().length() > 0)
			creditsStr = (this.activity.creditsInput.getText().toString());
		if (!title.equalsIgnoreCase("") && !description.equalsIgnoreCase("")
				&& this.activity.credits != 0
				&& this.activity.categoryIndex != 0)
			valid = true;
		// Example: an empty title with no category chosen gives the title and category labels
		// joined by a comma, followed by the not-empty suffix.
		String errorMessage = "";
		if (title.equalsIgnoreCase("")) {
			errorMessage += "问题标题 ";
		}
		if (description.equalsIgnoreCase("")) {
			if (!errorMessage.equalsIgnoreCase("")) {
				errorMessage += ",问题描述  ";
			} else {
				errorMessage = "问题描述  ";
			}
		}
		if (this.activity.credits == 0) {
			if (!errorMessage.equalsIgnoreCase("")) {
				errorMessage += ",问题分类  ";
			} else {
				errorMessage = "问题分类  ";
			}
		}
		if (!errorMessage.equalsIgnoreCase("")) {
			errorMessage += "不能为空！";
		}
		try {
			// The reward field is parsed into categoryIndex, and an empty field becomes 0.
			// Example: with 50 stored points, an entry of 80 adds the over-limit error and resets
			// the field to 50. Text that is not numeric or is out of int range falls into the
			// NumberFormatException branch.
			if ((creditsStr == null) || creditsStr.equals("")) {
				this.activity.categoryIndex = 0;
			} else {
				this.activity.categoryIndex = Integer.parseInt(creditsStr);
			}
			if (this.activity.categoryIndex > this.activity.selectedCategoryIndex) {
				if (!errorMessage.equalsIgnoreCase("")) {
					errorMessage += ("\n您悬赏的积分超过您拥有的积分！");
				} else {
					errorMessage = ("您悬赏的积分超过您拥有的积分！");
				}
				this.activity.creditsInput.setText(String
						.valueOf(this.activity.selectedCategoryIndex));
				this.activity.creditsInput.requestFocus();
				this.activity.creditsInput.setFocusable(true);
			}
			if (this.activity.categoryIndex == 0) {
				if (!errorMessage.equalsIgnoreCase("")) {
					errorMessage += ("\n悬赏积分不能为零");
				} else {
					errorMessage = "悬赏积分不能为零  ";
				}
			}
		} catch (NumberFormatException nfe) {
			if (!errorMessage.equalsIgnoreCase("")) {
				errorMessage += ("\n积分超过最大限额或格式错误");
			} else {
				errorMessage += ("积分超过最大限额或格式错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This final check sets valid from the message alone, whatever was assigned earlier.
		if (!errorMessage.equalsIgnoreCase("")) {
			Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG)
					.show();
			valid = false;
		} else {

			this.activity.submitButton.setText("提交中...");
			valid = true;
		}

	}
}
