/*
 * Feeds question entries to an Android list view. Each row shows the asker's name, an
 * HTML-rendered title, a date, an answer count and a category. When a portrait address is given,
 * the row also shows the asker's image, loaded through ImageCache. The adapter starts empty;
 * setQuestions replaces the whole list and notifies the view.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

/**
 * 问题信息填充器，用于填充问题页面的资料
 * 
 * 
 */
public final class QuestionAdapter extends BaseAdapter {

	// 问题信息
	public List<QuestionInfo> questions = new ArrayList<QuestionInfo>();
	// 所属Activity
	private Activity activity;

	/**
	 * Starts with no rows until setQuestions is called.
	 */
	public QuestionAdapter(Activity activity) {
		this.activity = activity;
	}

	// 更新问题信息
	public final void setQuestions(List<QuestionInfo> questions) {
		// Replaces rather than appends; a null argument clears the list.
		this.questions.clear();
		if (questions != null) {
			this.questions.addAll(questions);
		}
		this.notifyDataSetChanged();
	}

	// 获取问题数量
	@Override
	public final int getCount() {
		return questions.size();
	}

	// 获取第arg0位置的问题
	@Override
	public final Object getItem(int arg0) {
		return questions.get(arg0);
	}

	// 获取第arg0位置问题的Id
	@Override
	public final long getItemId(int arg0) {
		// Returns 0 for every position, so ids don't tell rows apart.
		return 0;
	}

	// 获取用于显示第arg0位置问题信息的试图
	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		QuestionViewHolder holder; // 视图保持器
		View view; // 视图
		// 创建视图
		if (arg1 == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.item_ask_ans_question_answer, null); // 填充视图
			holder = new QuestionViewHolder(this);
			// 获取视图中的标签
			holder.nameView = (TextView) view
					.findViewById(R.id.textviewUserName4ItemAskans);
			holder.titleView = (TextView) view
					.findViewById(R.id.textviewQTitle4ItemAskans);
			holder.dateView = (TextView) view
					.findViewById(R.id.textviewDate4ItemAskans);
			holder.answerCountView = (TextView) view
					.findViewById(R.id.textviewAnsCount4ItemAskans);
			holder.categoryView = (TextView) view
					.findViewById(R.id.textviewQCatogery4ItemAskans);
			holder.headView = (ImageView) view
					.findViewById(R.id.imageviewHead4ItemAskans);
			// The holder is kept in the tag, so recycled rows take the else branch and skip the
			// view lookups.
			view.setTag(holder);
		} else {
			view = arg1;
			holder = (QuestionViewHolder) view.getTag();
		}
		// 填充视图
		holder.nameView.setText(questions.get(arg0).getUsername());
		holder.titleView
				.setText(Html.fromHtml(questions.get(arg0).getTitle()));
		holder.dateView.setText(questions.get(arg0).getCreatetime());
		// Appends the suffix 个回答 to the count, so 3 shows as 3个回答.
		holder.answerCountView.setText(questions.get(arg0).getAnswer_count()
				+ "个回答");
		holder.categoryView.setText(questions.get(arg0).getClass_name());
		String userImage = questions.get(arg0).getPortrait_question();
		// Only an exactly empty string skips loading. A null portrait is not equal to "", so it is
		// passed on to ImageCache.
		if (!"".equals(userImage)) {
			// 加载提问者头像
			ImageCache.displayImage(activity, holder.headView,
					userImage);
		}
		// 返回视图
		return view;
	}
}
