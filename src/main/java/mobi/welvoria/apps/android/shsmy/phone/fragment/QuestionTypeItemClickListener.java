/*
 * Applies the tapped question category as the state filter and reloads the question list from page
 * 1.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;

final class QuestionTypeItemClickListener implements
        AdapterView.OnItemClickListener {
    final AnsFragment fragment;

    QuestionTypeItemClickListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        // The tapped row maps straight onto typeList by position, with no header offset.
        int i = ((QuestionTypeInfo) fragment.typeList
                .get(position)).getId();
        fragment.pageNo = 1;
        // An id that differs from the current one and is not -1 becomes the new filter, for
        // example 5 replacing 2; -1 clears the filter; the same id again leaves it unchanged.
        if ((i != fragment.stateIndex) && (i != -1))
            fragment.stateIndex = i;
        else if (i == -1)
            fragment.stateIndex = (-1);
        AnsFragment.resetQuery(fragment);
        // refresh starts the list's reload, which runs with the new state, and the filter panel is
        // then closed.
        fragment.listView
                .refresh();
        fragment.categoryContainer.setVisibility(View.GONE);
    }
}
