/*
 * Handles a tap in the area popup's right-hand list and re-runs the provider query on the owning
 * activity. The tapped label is read from the captured list. A label containing 米 switches to a
 * distance search through ProviderListRefreshTask. A label containing 全部, or any other label, runs
 * a paged ProviderListTask keyed by an area or society code from the activity's selectionMap.
 * Every branch writes the activity's shared filter fields before starting its task, and the popup
 * is dismissed afterwards.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Click listener for area region change.
 */
final class AreaItemClickListener implements AdapterView.OnItemClickListener
{
    final CSProviderListActivity activity;
    /**
     * Prepended to 全部 labels, both for the displayed text and to form the selectionMap key.
     */
    private final String prefix;
    /**
     * The tapped position is used directly as an index into this list.
     */
    private final ArrayList values;

    AreaItemClickListener(CSProviderListActivity activity, ArrayList values, String prefix)
    {
        this.activity = activity;
        this.values = values;
        this.prefix = prefix;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.selectedText = ((String)values.get(position));

        if (activity.selectedText.contains("米"))
        {
            activity.regionQueryText.setText(activity.selectedText);
            // The text before 米 is parsed as a number and divided by 1000, so "500米" gives "0.5".
            // In the shown listeners only this branch sets pendingCode non-null, which the other
            // listeners read as distance mode.
            activity.pendingCode = String.valueOf(Double.valueOf(activity.selectedText.substring(0, activity.selectedText.indexOf("米"))).doubleValue() / 1000.0D);
            // Distance query arguments, in order: agency, keyword, user longitude, user latitude,
            // radius.
            String[] arrayOfString3 = new String[5];
            arrayOfString3[0] = activity.agencyCode;
            arrayOfString3[1] = activity.searchKeyword;
            arrayOfString3[2] = String.valueOf(activity.userLongitude);
            arrayOfString3[3] = String.valueOf(activity.userLatitude);
            arrayOfString3[4] = activity.pendingCode;
            ProviderListRefreshTask refreshTask = new ProviderListRefreshTask(activity);
            refreshTask.execute(arrayOfString3);
        }
        else if (activity.selectedText.contains("全部"))
        {
            // Whole-district entries are stored in selectionMap under the prefix plus the label,
            // so the lookup uses the same concatenation. A missing key leaves areaCode null.
            activity.regionQueryText.setText(prefix + activity.selectedText);
            activity.areaCode = ((String)activity.selectionMap.get(prefix + activity.selectedText));
            activity.pendingCode = null;
            // societyCode is cleared before it is copied into the arguments, so slot 0 is sent as
            // null.
            activity.societyCode = null;
            // Paged query arguments, in order: society, agency, page, page size, keyword, area.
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
            activity.regionQueryText.setText(activity.selectedText);

            activity.pendingCode = null;
            // Plain labels are keyed in selectionMap without a prefix. areaCode keeps whatever
            // value it already had.
            activity.societyCode = ((String)activity.selectionMap.get(activity.selectedText));
            String[] arrayOfString1 = new String[6];
            arrayOfString1[0] = activity.societyCode;
            arrayOfString1[1] = activity.agencyCode;
            arrayOfString1[2] = String.valueOf(activity.queryPage);
            arrayOfString1[3] = String.valueOf(activity.pageSize);
            arrayOfString1[4] = activity.searchKeyword;
            arrayOfString1[5] = activity.areaCode;
            ProviderListTask task = new ProviderListTask(activity);
            task.execute(arrayOfString1);
        }

        // The task runs asynchronously, so the popup closes without waiting for its results.
        activity.typeWindow.dismiss();
    }
}
