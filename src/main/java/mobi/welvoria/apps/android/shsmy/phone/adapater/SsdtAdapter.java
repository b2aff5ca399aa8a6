/*
 * Feeds dynamics entries to an Android list view. Each row shows a title and time, plus either the
 * subtitle or the full text, depending on the item's expanded flag. getView finds the row's views
 * on every call and stores them in adapter fields, which ExpandClickListener reads on a click. The
 * item is set as the tag of both the row and its expand button, so the listener knows which entry
 * was clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * SS动态适配器，用于适配各种数据到动态页面的ListView中
 * 
 * 
 */
public final class SsdtAdapter extends BaseAdapter {

	private View.OnClickListener clickListener; // 单击监听器
	private List<SSDTInfo> items = new ArrayList<SSDTInfo>(); // 动态信息列表

	// 展开按钮单击事件
	private View.OnClickListener expandListener = new ExpandClickListener(this);

	private Context context; // 上下文
	/**
	 * These fields are package-visible so ExpandClickListener can reach them. They point at the
	 * views of whichever row getView bound last.
	 */
	TextView subtitleView, expandButton, detailView; // 子标题、展开按钮、展开详情
	// 标题、时间
	private TextView titleView, timeView;

	public SsdtAdapter(Context context, List<SSDTInfo> items) {
		this.context = context;
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
	}

	// 设置单击响应函数
	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	// 添加动态数据
	public final void addItems(List<SSDTInfo> items) {
		// A null list is ignored, and no change notice is sent.
		if (items != null) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	// 设置动态数据
	public final void setItems(List<SSDTInfo> items) {
		// A null list keeps the current entries rather than clearing them.
		if (items != null) {
			this.items.clear();
			if (items != null) {
				this.items.addAll(items);
			}
			notifyDataSetChanged();
		}
	}

	// 获取动态数量
	@Override
	public final int getCount() {
		return items.size();
	}

	// 获取第arg0位置的动态
	@Override
	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	// 获取第arg0位置的动态Id
	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	// 填充动态信息，arg0表示第几位，arg1表示试图，将试图加到列表中
	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		View v = null;
		SSDTInfo item = items.get(arg0);
		if (null == arg1) {
			// 添加动态布局
			v = View.inflate(context, R.layout.shpublish_item, null);
		} else {
			v = arg1;
		}
		v.setTag(item);
		// 标题、子标题、时间、展开按钮、展开详情
		titleView = (TextView) v.findViewById(R.id.txtv_title);
		subtitleView = (TextView) v.findViewById(R.id.txtv_subtitle);
		timeView = (TextView) v.findViewById(R.id.txtv_time);
		expandButton = (TextView) v.findViewById(R.id.btnexpand);
		detailView = (TextView) v.findViewById(R.id.txtv_detail);
		expandButton.setTag(item);
		// 设置展开单击事件
		expandButton.setOnClickListener(this.expandListener);
		// 填充动态信息
		String title = "";
		String subtitle = "";
		String time = "";
		String detail = "";
		if (item != null) {
			item.getImage();
			title = item.getTitle();
			subtitle = item.getSubtitle();
			time = item.getTimestamp();
			detail = item.getOrigtext();
		}
		titleView.setText(title);
		subtitleView.setText(subtitle);
		timeView.setText(time);
		detailView.setText(detail);
		// Visibility is set on every bind, because a recycled row keeps whatever state its
		// previous item left.
		if (item.isExpanded()) {
			subtitleView.setVisibility(View.GONE);
			expandButton.setText("收起");
			detailView.setVisibility(View.VISIBLE);
		} else {
			subtitleView.setVisibility(View.VISIBLE);
			expandButton.setText("展开");
			detailView.setVisibility(View.GONE);
		}
		return v;
	}
}
