/*
 * Opens the detail screen for a tapped matter and closes this list, passing the matter's fields,
 * flag 1 and AFFAIR_SERVICE in one intent that also becomes the result.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class StreetMatterItemClickListener implements AdapterView.OnItemClickListener {
    final StreetMatterHandler handler;

    StreetMatterItemClickListener(StreetMatterHandler resultHandler) {
        handler = resultHandler;
    }

    /**
     * 办事事项列表的列表项点击事件
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(handler.owner, Sb_expandable.class);
        // streetNames holds each row's affairstype and streetCodes its affairsname, so each extra
        // carries the server field of the same name.
        intent.putExtra("affairstype", (String) handler.owner.streetNames.get(position));
        intent.putExtra("affairsname", (String) handler.owner.streetCodes.get(position));
        Log.i("TAG111111", (String) handler.owner.streetCodes.get(position));
        intent.putExtra("flag", 1);
        intent.putExtra("servicetype", "AFFAIR_SERVICE");
        // setResult has to come before finish for the caller to receive this intent as the result.
        handler.owner.setResult(Activity.RESULT_OK, intent);
        handler.owner.startActivityForResult(intent, 1002);
        handler.owner.finish();
        Log.i("street_affairstype", handler.owner.streetNames.get(position));
    }
}
