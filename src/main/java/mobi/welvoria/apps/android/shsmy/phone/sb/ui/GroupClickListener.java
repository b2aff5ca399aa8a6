/*
 * Decides what a tap on a group header in Sb_expandable does. Group 4 opens the working-office
 * screen. Any other group toggles so that at most one group is expanded, tracked in
 * activity.tabIndex, where -1 means none.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener{
	
	final Sb_expandable activity;
	
	GroupClickListener(Sb_expandable activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if(groupPosition==4){//办理点设置为跳转
			// Both coordinates must be non-null before the working-office screen opens; otherwise
			// a toast asks the user to retry.
			if(activity.longitude!=null&&activity.latitude!=null){//判断是否已获取位置信息
				Intent intent_workingoffice=new Intent(activity,Sb_workingoffice.class);
				intent_workingoffice.putExtra("affairstype", activity.affairsType);
				intent_workingoffice.putExtra("affairsname", activity.affairsName);	
				intent_workingoffice.putExtra("affairsCategoryId", activity.defaultMarker);
				intent_workingoffice.putExtra("longitude", activity.longitude);
				intent_workingoffice.putExtra("latitude", activity.latitude);
				activity.startActivityForResult(intent_workingoffice, 1001);//跳转到办理点页面
			}
			else{
				Toast toast=Toast.makeText(activity.context, "正在获取位置信息,请稍后再试", Toast.LENGTH_LONG);
				toast.show();
			}
		}
		else{
		if ( activity.tabIndex == -1) {
			Log.i("if", "sign=-1");
			activity.expandableList.expandGroup(groupPosition);
			activity.tabIndex = groupPosition;
		} else if ( activity.tabIndex == groupPosition) {
			activity.expandableList.collapseGroup( activity.tabIndex);
			activity.tabIndex = -1;
		} else {
			// Switching groups, e.g. tabIndex 1 and a tap on 2: collapse 1, expand 2, and tabIndex
			// becomes 2.
			activity.expandableList.collapseGroup( activity.tabIndex);
			activity.expandableList.expandGroup(groupPosition);
			activity.tabIndex = groupPosition;
		}}
		// Returning true consumes the click, so the list does not also apply its own expand or
		// collapse.
		return true;
	}
}
