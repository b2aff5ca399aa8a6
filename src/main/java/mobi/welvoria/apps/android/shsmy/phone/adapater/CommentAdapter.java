/*
 * Feeds comment entries to an Android list view, one row per comment showing a star rating, the
 * commenter's login name, a time and the comment text. The adapter keeps its own list, filled from
 * the caller's at construction. setComments replaces that list and addComments appends to it, both
 * on the UI thread, and each ends by calling refreshUi. getView reuses recycled rows through a
 * holder stored in each row's tag.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppCommentInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.StarRatingHelper;

/**
 * 评论填充器，用于填充网点及APP评论信息
 * 
 * 
 */
public final class CommentAdapter extends BaseAdapter {

	// 评论信息
	public List<AppCommentInfo> comments = new ArrayList<AppCommentInfo>();
	// 所属Activity
	private Activity activity;

	/**
	 * Copies the given entries into the adapter's own list, so later changes to the caller's list
	 * don't reach it; a null list leaves the adapter empty.
	 */
	public CommentAdapter(Activity activity, List<AppCommentInfo> address) {
		this.activity = activity;
		comments.clear();
		if (address != null) {
			comments.addAll(address);
		}
	}

	// 更新界面
	private final void refreshUi() {
		// Posts the change notice to the UI thread; setComments and addComments change the list
		// there too, so they can be called from background threads.
		activity.runOnUiThread(new NotifyDataSetChangedRunnable(this));
	}

	// 新添或刷新评论信息
	public final void setComments(final List<AppCommentInfo> comments) {
		// The list is changed on the UI thread, where the list view reads it.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Clears first so the list ends up holding only the new comments; a null argument
				// leaves it empty.
				CommentAdapter.this.comments.clear();
				if (comments != null) {
					CommentAdapter.this.comments.addAll(comments);
				}
				// This already runs on the UI thread, so runOnUiThread inside refreshUi runs its
				// action at once instead of queuing it.
				refreshUi();
			}
		});
	}

	// 添加评论信息
	public final void addComments(final List<AppCommentInfo> comments) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (comments != null) {
					CommentAdapter.this.comments.addAll(comments);
				}
				refreshUi();
			}
		});
	}

	// 获取评论数量
	@Override
	public final int getCount() {
		return comments.size();
	}

	// 获取第arg0位置的评论
	@Override
	public final Object getItem(int arg0) {
		return comments.get(arg0);
	}

	// 获取第arg0位置评论的Id
	@Override
	public final long getItemId(int arg0) {
		// The position serves as the id, so an id follows the row's place, not the comment.
		return arg0;
	}

	// 获取用于显示第arg0位置评论信息的试图
	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		CommunityItemHolder holder; // 视图保持器
		View view;
		// 创建视图
		if (arg1 == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.item_app_comment, null); // 填充视图
			holder = new CommunityItemHolder(this);
			// 获取视图中的标签
			holder.nameView = (TextView) view
					.findViewById(R.id.txtCommentsName);
			holder.addressView = (TextView) view
					.findViewById(R.id.txtCommentsTime);
			holder.phoneView = (TextView) view
					.findViewById(R.id.txtCommentsDetail);
			holder.scoreLayout = (LinearLayout) view.findViewById(R.id.linelayoutCommentScore);
			// Keeping the holder in the tag lets a recycled row skip findViewById; the else branch
			// reads it back.
			view.setTag(holder);
		} else {
			view = arg1;
			holder = (CommunityItemHolder) view.getTag();
		}
		// 填充视图
		StarRatingHelper.setStarRating(holder.scoreLayout, String.valueOf(comments.get(arg0).getScore()), activity);
		// Prefixes the login name with 来自:, so a login name abc shows as 来自:abc.
		holder.nameView.setText("来自:" + comments.get(arg0).getUserLoginname());
		holder.addressView.setText(comments.get(arg0).getReviewTime());
		holder.phoneView.setText(comments.get(arg0).getComment());
		// 返回视图
		return view;
	}
}
