/*
 * Builds the saved-collection list rows from two parallel lists, titles and types, which share one
 * index per entry. Each row gets a touch listener that handles taps and left swipes, and its
 * delete button gets a click listener. Both listeners keep a reference to this adapter and write
 * the shared swipe coordinates and the swipedButton field on it.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;

// 设置收藏页面的列表样式.

public final class CollectionAdapter extends BaseAdapter {

	List< String > titles;
	List< String > types;
	Context context;
	float downX, upX; // 滑动删除所用.
	Button swipedButton; // 滑动后显示出的删除按钮.

	// 构造方法.
	public CollectionAdapter(Context context, List< String > titles, List< String > types) {

		this.titles = null;
		this.types = null;

		this.context = context;
		this.titles = titles;
		this.types = types;
	}

	@Override
	public final int getCount() {

		return titles.size();
	}

	@Override
	public final Object getItem(int position) {

		// Always null; the listeners read titles and types by position instead.
		return null;
	}

	@Override
	public final long getItemId(int position) {

		return position;
	}

	@Override
	public final View getView( final int position, View convertView,
			ViewGroup parent) {

		ViewHolder2 holder = null;
		if (convertView == null) {
			holder = new ViewHolder2();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.sb_list_item_collection, null);

			holder.title = ((TextView) convertView.findViewById(R.id.title));
			holder.deleteButton = ((Button) convertView.findViewById(R.id.delete));

			convertView.setTag(holder);
		} else {
			holder = ((ViewHolder2) convertView.getTag());
		}

		// Listeners are replaced on each bind because a recycled row may now show a different
		// position.
		convertView.setOnTouchListener(new CollectionItemTouchListener(this,
				position));

		holder.title.setText((CharSequence) titles.get(position));

		holder.deleteButton
				.setOnClickListener(new CollectionDeleteListener(this,
						position));

		return convertView;
	}
}
