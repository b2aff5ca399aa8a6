/*
 * Supplies comment rows to an Android list. It keeps its own copy of the comments, inflates one
 * row layout per new view, tags each row with its comment and fills the username, formatted date
 * and detail text. Row clicks go to one shared CommentClickListener, which looks up the listener
 * from setOnItemClickListener at click time, so that listener can be set or replaced after rows
 * exist.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.TaskComment2;

/**
 * 评论适配器
 * 
 */
public final class CommentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Filled by copying elements, so changes to the caller's list reach the rows only through
	 * setComments.
	 */
	private List<TaskComment2> comments = new ArrayList<TaskComment2>();
	/**
	 * Package-private so CommentClickListener can read it on each click; while null, clicks do
	 * nothing.
	 */
	View.OnClickListener itemClickListener;
	private View.OnClickListener innerClickListener = new CommentClickListener(this);
	
	/**
	 * 初始化
	 * 
	 * @param context
	 * @param comments
	 */
	public CommentAdapter(Context context, List<TaskComment2> comments) {
		this.context = context;

		this.comments.clear();
		if (comments != null) {
			this.comments.addAll(comments);
		}
	}

	public final void setOnItemClickListener(View.OnClickListener clickListener) {
		this.itemClickListener = clickListener;
	}

	public final void setComments(List<TaskComment2> comments) {
		// A null list is ignored and the current rows stay; an empty list clears them.
		if (comments != null) {
			this.comments.clear();
			this.comments.addAll(comments);
			this.notifyDataSetChanged();
		}
	}
	
	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it does not follow a comment across setComments calls.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View item = view;
		try {
			TaskComment2 comment = comments.get(position);

			// The click listener is attached only when a row is inflated, because recycled rows
			// already carry it.
			if (item == null) {
				item = View.inflate(context,
						R.layout.smxs_item_reportcomment_item, null);
				item.setOnClickListener(innerClickListener);
			}

			// Re-tagged on every bind so a recycled row points at its current comment, which an
			// item listener can read from the clicked view.
			item.setTag(comment);

			TextView txtvUsername = (TextView) item.findViewById(R.id.txtv_username);
			TextView txtvDate = (TextView) item.findViewById(R.id.txtv_date);
			TextView txtvDetail = (TextView) item.findViewById(R.id.txtv_detail);

			if (comment != null) {
				txtvUsername.setText(comment.getUsername());
				txtvDate.setText(comment.getDate2());
				txtvDetail.setText(comment.getDetail());
			}

			return item;
		} catch (Exception e) {
		}

		// Reached only when binding throws; it returns the passed-in or partly bound view.
		return item;
	}
}
