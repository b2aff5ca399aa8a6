/*
 * Re-filters the matter list whenever the search box text changes. Non-empty text swaps the list
 * view's adapter to the titles returned by Sb_matter_list.filterMatters and puts the sb_cancel
 * icon on the search button. Empty or null text restores an adapter over allTitles and the
 * sb_fangda icon. afterTextChanged and beforeTextChanged do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.text.Editable;
import android.text.TextWatcher;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.MatterAdapter;

final class MatterListSearchWatcher implements TextWatcher {
    final Sb_matter_list matterList;

    MatterListSearchWatcher(Sb_matter_list matterList) {
        this.matterList = matterList;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared before filtering; filterMatters then replaces the list reference.
        this.matterList.filteredTitles.clear();
        this.matterList.filteredCodes.clear();
        if (this.matterList.searchEdit.getText() != null) {
            if (this.matterList.searchEdit.getText().toString().length() != 0) {
                String keyword = this.matterList.searchEdit.getText().toString();
                // Only filteredTitles takes the return value. The item click listener reads
                // filteredCodes at the same position, so both lists must stay aligned.
                this.matterList.filteredTitles = Sb_matter_list.filterMatters(this.matterList, keyword);
                this.matterList.listView.setAdapter(new MatterAdapter(this.matterList.context, this.matterList.filteredTitles));
                this.matterList.searchButton.setImageResource(R.drawable.sb_cancel);
                return;
            }
            // Each change that leaves the box empty builds a fresh adapter over allTitles; for
            // example, deleting the only character "a" ends here.
            this.matterList.listView.setAdapter(new MatterAdapter(this.matterList.context, this.matterList.allTitles));
            this.matterList.searchButton.setImageResource(R.drawable.sb_fangda);
            return;
        }
        this.matterList.listView.setAdapter(new MatterAdapter(this.matterList.context, this.matterList.allTitles));
        this.matterList.searchButton.setImageResource(R.drawable.sb_fangda);
    }
}
