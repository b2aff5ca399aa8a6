/*
 * Caches one reward row's two text views, so PacketAdapter can refill recycled rows without
 * lookups.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.TextView;

final class PacketViewHolder {
	final PacketAdapter adapter; // 适配器
	TextView dateView, packetView; // 标签

	PacketViewHolder(PacketAdapter adapter) {
		this.adapter = adapter;
	}
}
