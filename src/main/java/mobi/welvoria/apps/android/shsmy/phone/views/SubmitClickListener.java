/*
 * On submit, hides the soft keyboard and copies the title and content inputs into the dialog's
 * fields. Content over 200 UTF-16 chars gets a long toast, while exactly 200 passes. Otherwise
 * score, content and title go to the dialog's listener if one is set. This class itself does not
 * dismiss the dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SubmitClickListener implements View.OnClickListener {

	final ContentDialog dialog;

	SubmitClickListener(ContentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) dialog.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		dialog.content = dialog.contentInput.getText().toString();
		dialog.title = dialog.titleInput.getText().toString();
		char[] contentArray = dialog.content.toCharArray();
		if (contentArray.length > 200) { // 超过200字后给用户toast提示
			ToastUtils.showToast(dialog.context, "评论字数超过限制", Toast.LENGTH_LONG)
					.show();
		} else {
			if (dialog.onSubmitListener != null) {
				dialog.onSubmitListener.onSubmit(dialog.score, dialog.content,
						dialog.title);
			}
		}
	}
}
