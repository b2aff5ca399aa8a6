/*
 * Handles search outcomes from SearchRequestTask on the handler's thread, closing searchProgress
 * in each known case. Message 1 binds the results to resultList, 2 and 3 only show a toast, and
 * any other code is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class SearchResultHandler extends Handler {
    final Sb_search owner;

    SearchResultHandler(Sb_search owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            //获取办事列表成功
            case 1:
                owner.searchProgress.dismiss();
                // A parsed reply with no rows shows the same toast as an empty reply.
                if (owner.copySearchResults().size() == 0) {
                    Toast.makeText(owner.context, "未搜索到相关事项,请输入正确的关键字", Toast.LENGTH_LONG).show();
                } else {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(owner.context, R.layout.sb_list_item_search, owner.copySearchResults());
                    owner.resultList.setAdapter(arrayAdapter);

                    // The click listener is attached again after each successful search; it reads
                    // the owner's lists at click time, so it follows the latest results.
                    owner.resultList.setOnItemClickListener(new SearchItemClickListener(this));
                }
                break;

            case 2:
                owner.searchProgress.dismiss();
                Toast.makeText(owner.context, "网络连接超时", Toast.LENGTH_LONG).show();
                break;

            case 3:
                owner.searchProgress.dismiss();
                Toast.makeText(owner.context, "未搜索到相关事项,请输入正确的关键字", Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }
    }
}
