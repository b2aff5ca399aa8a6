/*
 * Toggles a dynamics entry between expanded and collapsed when its expand button is clicked,
 * working on the view fields of the SsdtAdapter it was built with.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;

final class ExpandClickListener implements View.OnClickListener {

	final SsdtAdapter adapter; // 适配器

	ExpandClickListener(SsdtAdapter adapter) {
		this.adapter = adapter;
	}

	// 响应单击事件
	@Override
	public final void onClick(View v) {
		// 获取动态信息，设置展开标志
		SSDTInfo item = (SSDTInfo) v.getTag();
		if (item.isExpanded()) {
			// 展开状态：隐藏子标题，显示详情
			adapter.subtitleView.setVisibility(View.GONE);
			adapter.expandButton.setText("收起");
			adapter.detailView.setVisibility(View.VISIBLE);
		} else {
			// 收起状态：显示子标题，隐藏详情
			adapter.subtitleView.setVisibility(View.VISIBLE);
			adapter.expandButton.setText("展开");
			adapter.detailView.setVisibility(View.GONE);
		}
		// Flips the flag. notifyDataSetChanged then makes the list call getView again, which sets
		// each row's visibility from its own item's flag.
		item.setExpanded(!item.isExpanded() ? true : false);
		adapter.notifyDataSetChanged();
	}
}
