/*
 * Opens the detail screen for a tapped row of the latest-events list. A tap is ignored when the
 * network check returns -1 or the row falls outside the shared event list. Otherwise the chosen
 * event's id is passed as a string extra to ReportDetailActivity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final LatestFragment fragment;
    ItemClickListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
            long id) {

        Log.d(fragment.TAG, "k" + position);

        if(Utils.checkNetworkStatus(fragment.getActivity())==-1)
            return;

        // position is offset by one for the pull-to-refresh header
        if (position < 1 || position > LatestFragment.mListReports.size())
            return;
        // With three events held, positions 1 to 3 reach indices 0 to 2; positions 0 and 4 were
        // turned away above.
        ReportEvent event = LatestFragment.mListReports.get(position - 1);

        Intent intent = new Intent(fragment.getActivity(), ReportDetailActivity.class);
        intent.putExtra("eventId", ""+event.getId());
        fragment.startActivity(intent);
    }
}
