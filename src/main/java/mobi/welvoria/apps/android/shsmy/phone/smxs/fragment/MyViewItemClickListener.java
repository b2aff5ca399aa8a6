/*
 * Opens the report detail screen for a clicked list row: the row's view carries its Task2 in its
 * tag, and the task id goes into the "eventId" extra that SMXS_ReportDetailActivity reads.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXS_ReportDetailActivity;

final class MyViewItemClickListener implements View.OnClickListener {
    final MyViewFragment fragment;

    MyViewItemClickListener(MyViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The tag must hold a Task2; any other object fails this cast.
        Task2 task = (Task2) view.getTag();
        Intent intent = new Intent(fragment.getActivity(), SMXS_ReportDetailActivity.class);
        intent.putExtra("eventId", task.getTaskId()
                .toString());
        fragment.startActivity(intent);
    }
}
