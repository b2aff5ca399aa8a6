/*
 * Lists the bill relation groups taken from BillConstants and marks as checked the one whose id
 * matches the "groupId" extra, which defaults to 1. Item clicks go to GroupItemClickListener and
 * the back button goes to GroupConfirmClickListener, and both are given this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.GroupInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.GroupAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class BillGroupActivity extends BaseActivity {
	
	private ListView groupListView;
	private int selectedGroupId;
	private GroupAdapter groupAdapter=null;
	private View.OnClickListener groupClickListener = new GroupItemClickListener(this);

	List<GroupInfo> groups;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billgroup);
		
		groupListView = (ListView) findViewById(R.id.lstv_billList);
		ImageView back = (ImageView) findViewById(R.id.btn_view_back);
		back.setOnClickListener(new GroupConfirmClickListener(this));
		
		this.selectedGroupId = this.getIntent().getIntExtra("groupId", 1);
		
		groups = new ArrayList<GroupInfo>();
		// The loop runs over relationNames and indexes relationTypes with the same index, so both
		// arrays must be the same length.
		for(int i=0;i<BillConstants.relationNames.length;i++){
			GroupInfo group = new GroupInfo();
			group.setId(BillConstants.relationTypes[i]);
			group.setName(BillConstants.relationNames[i]);
			groups.add(group);
			
			// If no type equals the selected id, no group is checked. If a type appears twice,
			// every group with that type is checked.
			if(this.selectedGroupId == BillConstants.relationTypes[i]){
				group.setChecked(true);
			}
			
		}
		List<GroupInfo> items = groups;
		
		// On a fresh instance the adapter field is still null, so a new adapter is built with the
		// click listener. replaceGroups runs only if an adapter already exists.
		if(groupAdapter==null){
			groupAdapter = new GroupAdapter(this,items);
			groupAdapter.setClickListener(groupClickListener);
			groupListView.setAdapter(groupAdapter);
		} else {
			groupAdapter.replaceGroups(items);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
