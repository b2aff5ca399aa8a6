/*
 * Applies a category picked from the agency list. It highlights the row, hides the drop-down,
 * shows the name in the title and around tab, and looks up the agency code in pendingMap. It then
 * re-queries providers in the activity's current mode: the paged region query when pendingCode is
 * null, otherwise the distance query with the stored radius.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener
        implements AdapterView.OnItemClickListener
{
    final CSProviderListActivity activity;

    CategoryItemClickListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.adapter.setSelectedIndex(position);
        activity.adapter.notifyDataSetInvalidated();
        activity.distanceListLayout.setVisibility(View.GONE);
        activity.titleText.setText(activity.pendingItems.get(position));
        activity.aroundQueryText.setText(activity.pendingItems.get(position));
        activity.selectedText = activity.titleText.getText().toString();
        // A name absent from pendingMap sets agencyCode to null.
        activity.agencyCode = ((String)activity.pendingMap.get(activity.pendingItems.get(position)));

        if (activity.pendingCode == null)
        {
            // Region text containing 全市 forces area code "0". Text containing 全部 is looked up
            // whole as a selectionMap key, which matches the prefixed label that
            // AreaItemClickListener writes into the field. Any other text keeps the current
            // areaCode.
            if (activity.regionQueryText.getText().toString().contains("全市"))
                activity.areaCode = "0";
            else if (activity.regionQueryText.getText().toString().contains("全部"))
            {
                if ((activity.selectionMap != null) && (activity.selectionMap.size() > 0))
                    activity.areaCode = ((String)activity.selectionMap.get(activity.regionQueryText.getText().toString()));
                else
                    activity.areaCode = null;
            }

            // currentPage is reset to 1, but the request below sends queryPage.
            activity.currentPage = 1;
            String[] arrayOfString2 = new String[6];
            arrayOfString2[0] = activity.societyCode;
            arrayOfString2[1] = activity.agencyCode;
            arrayOfString2[2] = String.valueOf(activity.queryPage);
            arrayOfString2[3] = String.valueOf(activity.pageSize);
            arrayOfString2[4] = activity.searchKeyword;
            arrayOfString2[5] = activity.areaCode;
            ProviderListTask task = new ProviderListTask(activity);
            task.execute(arrayOfString2);
        }
        else
        {
            // Distance mode uses the same five-argument layout as AreaItemClickListener.
            String[] arrayOfString1 = new String[5];
            arrayOfString1[0] = activity.agencyCode;
            arrayOfString1[1] = activity.searchKeyword;
            arrayOfString1[2] = String.valueOf(activity.userLongitude);
            arrayOfString1[3] = String.valueOf(activity.userLatitude);
            arrayOfString1[4] = activity.pendingCode;
            ProviderListRefreshTask refreshTask = new ProviderListRefreshTask(activity);
            refreshTask.execute(arrayOfString1);
        }
    }
}
