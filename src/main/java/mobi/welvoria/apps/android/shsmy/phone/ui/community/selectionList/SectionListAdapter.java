/*
 * Backs a ListView of community rows grouped by letter, where a row shows its letter header only
 * when its letter differs from the previous row's. Taps on the header or the name go through click
 * listeners that post runnables to the UI thread. scrollToSection picks which scroll runnable to
 * post from the keyword, using the same previous-letter test as getView to tell whether the target
 * row's header is showing. Grouping relies on equal letters being adjacent, since only the
 * previous row is compared, and each item's data must be a CommunityInfo.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 界面列表适配器。
 */
public final class SectionListAdapter extends BaseAdapter {
    
	
	/**
	 * The constructor's list replaces this initial one and is held by reference.
	 */
	private List<SectionItem> items = new ArrayList<SectionItem>(); 
	
	
	private LayoutInflater inflater;
	
	/**
	 * Package-private so the click listeners and scroll runnables can reach the activity, listener
	 * and list view.
	 */
	Activity activity;
	SectionItemListener listener;
	ListView listView;
	
	public SectionListAdapter( Activity activity, List<SectionItem> items, SectionItemListener listener, ListView listView ) {
		
		this.inflater = LayoutInflater.from( activity );
		this.activity = activity;
		this.listener = listener;
		this.items = items;
		this.listView = listView;
		
	}
	
	
    /**
     * Read by ItemClickListener and ValueClickListener; while false, taps on a row's header or
     * name do nothing.
     */
    boolean clickEnabled = true;
	
	/**
	 * 根据指定关键字定位到导航字头位置
	 * @param keyword 首字母或名称前缀
	 */
	public final void scrollToSection(String keyword){
		// Null, empty or whitespace-only keywords scroll to the first row, but only when there are
		// items.
		if( keyword == null || keyword.trim().equalsIgnoreCase("") ){
			//定位到最顶端
			if( items.size() > 0 ){
				activity.runOnUiThread(new ScrollToTopRunnable(this));
			}
		} else if( keyword.length() == 1 && 
				(
						(keyword.charAt(0) >= 'A' && keyword.charAt(0) <= 'Z') 
						|| (keyword.charAt(0) >= 'a' && keyword.charAt(0) <= 'z') 
				)) { //首字母
			//定位到第一个相关的item，偏上排列
			for (int j = 0; j < items.size(); j++) {
				SectionItem item = items.get(j);
				String letter = item.getLetter();
				// Case-insensitive prefix test: keyword "b" matches the first item whose letter
				// starts with B or b, and the break ignores later matches.
				if( letter.toLowerCase().startsWith( keyword.toLowerCase()) ){
					activity.runOnUiThread(new ScrollToIndexRunnable(this, j));
					break;
				}
			}
		} else {
			// Any other keyword, such as "Gr" or "5", is matched case-sensitively as a prefix of
			// the community name; only the first match is scrolled to.
			for (int j = 0; j < items.size(); j++) {
				SectionItem item = items.get(j);
				String name = ((CommunityInfo) item.getData()).getName();
				if( name.startsWith(keyword) ){
					//判断当前是否是headerView
					String preLetter = (j - 1 >= 0 ) ? items.get(j-1).getLetter() : "";
					// If this row has the same letter as the previous row, getView hid its header,
					// so the offset runnable leaves a gap; otherwise the row starts with its
					// visible header. Row 0 compares against "", so it takes the header path
					// unless its letter is empty.
					if( item.getLetter().equalsIgnoreCase(preLetter) ){
						activity.runOnUiThread(new ScrollToOffsetRunnable(this, j));
						break;
					} else {
						activity.runOnUiThread(new ScrollToHeaderRunnable(this, j));
						break;
					}
				}
			}
		}
	}
	
	
	@Override
	public final int getCount() {
		// A null list is reported as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int i) {
		// Indexes past the end yield null instead of throwing.
		if ( items != null && items.size() > i ){
			return items.get(i);
		} else {
			return null;
		}
	}

	@Override
	public final long getItemId(int id) {
		// The position itself serves as the id.
		return id;
	}
	
	
	@Override
	public final View getView( int index, View convertView, ViewGroup parent ){
		final SectionViewHolder vh;
		// A new row view is inflated and its three TextViews are cached in a holder set as its
		// tag; recycled views reuse that holder and skip findViewById.
		if( convertView == null ){
			
			convertView = inflater.inflate(R.layout.item_sectionlist, null);
			vh = new SectionViewHolder(this);
			vh.letter = (TextView) convertView.findViewById(R.id.sectionname);
			vh.name = (TextView) convertView.findViewById(R.id.value);
			vh.county = (TextView) convertView.findViewById(R.id.value2);
			convertView.setTag(vh);
			
		} else {
			
			vh = (SectionViewHolder) convertView.getTag();
			
		}
		
		final SectionItem item = items.get(index);
		
		vh.letter.setText(item.getLetter());
		// Listeners are recreated on every bind because a recycled view may now show a different
		// index and item.
		vh.letter.setOnClickListener(new ItemClickListener(this, index, item));
		vh.name.setText(((CommunityInfo) item.getData()).getName().trim());
		vh.county.setText(((CommunityInfo) item.getData()).getCounty().trim());
		vh.name.setOnClickListener(new ValueClickListener(this, index, item) );
		
		//同一字头只在该组第一项显示
		String preLetter = "";
		if( index - 1 >= 0 ){
			preLetter = items.get(index-1).getLetter();
		}
		// Example: letters A, a, B give header visible, hidden, visible, since the test ignores
		// case. Both branches set visibility because a recycled view keeps whatever state its last
		// row left.
		if( item.getLetter().equalsIgnoreCase(preLetter) ){
			if( vh.letter.getVisibility() != View.GONE ){
				vh.letter.setVisibility(View.GONE);
			}
		} else {
			if( vh.letter.getVisibility() != View.VISIBLE ){
				vh.letter.setVisibility(View.VISIBLE);
			}
		}
		
		return convertView;
	}

	
	
}
