package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;

final class QuestionItemClickListener implements
        AdapterView.OnItemClickListener {
    final AnsFragment fragment;

    QuestionItemClickListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView,
            View paramView, int paramInt, long paramLong) {
        Intent localIntent = new Intent(fragment.getActivity(),
                QuestionDetailActivity.class);
        // The position is shifted by one because row 0 of the list is a header, so questions[0] is
        // at position 1.
        localIntent.putExtra("questionId",
                String.valueOf(((QuestionInfo) fragment.questions
                        .get(paramInt - 1)).getId()));
        localIntent.putExtra("questionUsername",
                ((QuestionInfo) fragment.questions
                        .get(paramInt - 1)).getUsername());
        fragment.startActivity(localIntent);
    }
}
