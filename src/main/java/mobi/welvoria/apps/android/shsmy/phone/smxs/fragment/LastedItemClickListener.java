/*
 * Opens the report detail screen for a tapped row of the latest list.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXS_ReportDetailActivity;

final class LastedItemClickListener implements OnClickListener {
    private final LastedViewFragment fragment;

    LastedItemClickListener(LastedViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Expects the clicked view's tag to hold that row's Task2; its id is passed as a string
        // under the eventId extra, and the fragment starts the activity.
        Task2 task = (Task2) v.getTag();
        Intent intent = new Intent(fragment.getActivity(), SMXS_ReportDetailActivity.class);
        intent.putExtra("eventId", task.getTaskId().toString());
        fragment.startActivity(intent);
    }
}
