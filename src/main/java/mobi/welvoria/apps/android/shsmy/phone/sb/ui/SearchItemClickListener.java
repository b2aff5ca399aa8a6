/*
 * Opens Sb_expandable for a tapped search result, passing the row's affairstype from resultNames
 * and affairsname from searchResults. SearchRequestTask fills both lists in one loop, so a
 * position indexes the same row in each.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultHandler handler;

    SearchItemClickListener(SearchResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(handler.owner.context, Sb_expandable.class);
        intent.putExtra("affairstype", (String) handler.owner.resultNames.get(position));
        intent.putExtra("affairsname", (String) handler.owner.searchResults.get(position));
        handler.owner.startActivity(intent);
    }
}
