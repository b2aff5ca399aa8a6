/*
 * Backs the expandable list of a service guide: groupNames gives the headers, and the four texts
 * passed in fill one child each under the first four groups, in order. Groups from the fifth on
 * report no children, so they expand to nothing. Group and child views are recycled through
 * convertView and rebound on each call.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

// 办事指南：每个分组（申请对象、申请材料、办理流程、办结时限）下一段说明文字；
// 第五组“办事机构”没有子项，点击后跳转到办理点页面。

public final class AffairsExpandableAdapter extends BaseExpandableListAdapter {
	private final LayoutInflater inflater;
	private final String[] groupNames;
	private final String[] contents;

	public AffairsExpandableAdapter(Context context, String affairsType, String subject,
			String material, String flow, String timeLimit, String[] groupNames) {
		this.inflater = LayoutInflater.from(context);
		this.groupNames = groupNames;
		// This order must match groupNames: index 0 is subject, 1 material, 2 flow, 3 timeLimit.
		this.contents = new String[] { subject, material, flow, timeLimit };
	}

	@Override
	public final int getGroupCount() {
		return groupNames.length;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// With five group names, groups 0 to 3 get one child each and group 4 gets none.
		return groupPosition < contents.length ? 1 : 0;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groupNames[groupPosition];
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return contents[groupPosition];
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Ids are only positions, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sb_explist_group, null);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(groupNames[groupPosition]);
		// 展开时箭头朝下
		((ImageView) convertView.findViewById(R.id.array)).setRotation(isExpanded ? 90 : 0);
		return convertView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sb_explist_child, null);
		}
		// A null text is shown as empty instead of being passed to setText.
		String content = contents[groupPosition];
		((TextView) convertView.findViewById(R.id.description)).setText(content != null ? content : "");
		return convertView;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows don't take clicks; they only show text.
		return false;
	}
}
