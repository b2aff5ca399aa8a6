/*
 * Opens Sb_expandable for the tapped row, passing that matter's code and title as affairstype and
 * affairsname under request code 1001. Which pair of lists is read depends on the search box: the
 * filtered pair while it holds text, the full pair otherwise.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MatterListItemClickListener implements AdapterView.OnItemClickListener {
    final Sb_matter_list matterList;

    MatterListItemClickListener(Sb_matter_list matterList) {
        this.matterList = matterList;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent expandIntent = new Intent(this.matterList, Sb_expandable.class);
        // The position indexes whatever list the adapter currently shows, so this choice must
        // match the search watcher's. For example, with text typed and three matches shown,
        // position 2 reads index 2 of filteredCodes and filteredTitles.
        if (this.matterList.searchEdit.getText() != null) {
            if (this.matterList.searchEdit.getText().toString().length() != 0) {
                expandIntent.putExtra("affairstype", (String) this.matterList.filteredCodes.get(position));
                expandIntent.putExtra("affairsname", (String) this.matterList.filteredTitles.get(position));
            } else {
                expandIntent.putExtra("affairstype", (String) this.matterList.allCodes.get(position));
                expandIntent.putExtra("affairsname", (String) this.matterList.allTitles.get(position));
            }
        } else {
            expandIntent.putExtra("affairstype", (String) this.matterList.allCodes.get(position));
            expandIntent.putExtra("affairsname", (String) this.matterList.allTitles.get(position));
        }
        this.matterList.startActivityForResult(expandIntent, 1001);
    }
}
