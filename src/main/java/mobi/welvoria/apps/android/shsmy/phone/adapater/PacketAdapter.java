/*
 * Feeds reward entries to an Android list view, each row showing a reward date and reward text.
 * Entries are copied in at construction, and no method here changes them later. Editing the public
 * packets list does not by itself notify the list view.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.PacketInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 奖励信息填充器，用于填充奖励列表页面的资料
 * 
 * 
 */
public final class PacketAdapter extends BaseAdapter {

	// 奖励信息
	public List<PacketInfo> packets = new ArrayList<PacketInfo>();
	// 所属Activity
	private Activity activity;

	/**
	 * A null list leaves the adapter with no rows.
	 */
	public PacketAdapter(Activity activity, List<PacketInfo> packets) {
		this.activity = activity;
		this.packets.clear();
		if (packets != null) {
			this.packets.addAll(packets);
		}
	}

	// 获取奖励数量
	@Override
	public final int getCount() {
		return packets.size();
	}

	// 获取第arg0位置的奖励
	@Override
	public final Object getItem(int arg0) {
		return packets.get(arg0);
	}

	// 获取第arg0位置奖励的Id
	@Override
	public final long getItemId(int arg0) {
		// The position serves as the row id.
		return arg0;
	}

	// 获取用于显示第arg0位置奖励信息的试图
	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		PacketViewHolder holder; // 视图保持器
		View view;
		// 创建视图
		if (arg1 == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.item_packet_list, null); // 填充视图
			holder = new PacketViewHolder(this);
			// 获取视图中的标签
			holder.dateView = (TextView) view.findViewById(R.id.txtDate);
			holder.packetView = (TextView) view.findViewById(R.id.txtPacket);
			// The holder is kept in the row's tag, so a recycled row reads it back in the else
			// branch and skips findViewById.
			view.setTag(holder);
		} else {
			view = arg1;
			holder = (PacketViewHolder) view.getTag();
		}
		// 填充视图
		holder.dateView.setText(packets.get(arg0).getRewardDate());
		holder.packetView.setText(packets.get(arg0).getRewardInfo());
		// 返回视图
		return view;
	}
}
