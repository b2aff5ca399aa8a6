/*
 * Caches the five text views and the avatar image of one question row, so QuestionAdapter can
 * refill recycled rows without lookups.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 问题视图保持器，用于保持界面上的标签和图片
 * 
 * 
 */
final class QuestionViewHolder {
	final QuestionAdapter adapter;
	TextView nameView, titleView, dateView, answerCountView, categoryView; // 名字、问题题目、时间、回答数、类型

	ImageView headView; // 头像

	QuestionViewHolder(QuestionAdapter adapter) {
		this.adapter = adapter;
	}
}
