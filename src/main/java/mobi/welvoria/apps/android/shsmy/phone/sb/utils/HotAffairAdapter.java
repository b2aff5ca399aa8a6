/*
 * Feeds a list view one text row per HotAffairInfo, showing its affairs name. Rows use the
 * view-holder pattern: a new row is inflated once and its TextView stored in the row's tag.
 * Recycled rows then reuse that TextView instead of looking it up again.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.obj.ItemViewHolder;
import mobi.welvoria.apps.android.shsmy.phone.sb.po.HotAffairInfo;

public final class HotAffairAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<HotAffairInfo> affairs;


    public HotAffairAdapter(List<HotAffairInfo> _affairs, Context _context) {

        affairs = _affairs;
        context = _context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // A null list yields zero rows.
        return affairs != null ? affairs.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return affairs.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are plain positions and are not tied to any particular affair.
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;

        if (convertView == null) {
            // The row is inflated without a parent, so the list does not apply the layout's root
            // layout parameters.
            convertView = inflater.inflate(R.layout.sb_list_item, null);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.subtitle = (TextView) convertView.findViewById(R.id.tv_hot_affair);
            convertView.setTag(itemViewHolder);
        } else
            itemViewHolder = (ItemViewHolder)convertView.getTag();
        itemViewHolder.subtitle.setText(affairs.get(position).getAffairsname());
        return convertView;
    }


}
