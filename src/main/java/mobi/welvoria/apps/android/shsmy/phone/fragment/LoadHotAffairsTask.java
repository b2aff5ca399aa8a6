/*
 * Fetches hot affairs for one society code in the background and rebuilds the GovernmentFragment
 * list from them. hotAffairs is replaced only when the result has rows, and the title is shown or
 * hidden to match. A new HotAffairAdapter is set on mainList each time.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.sb.po.HotAffairResultInfo;
import mobi.welvoria.apps.android.shsmy.phone.sb.repo.HotAffairRepository;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HotAffairAdapter;

final class LoadHotAffairsTask extends AsyncTask {
    LoadHotAffairsTask(GovernmentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    protected final Object doInBackground(Object params[]) {
        // The code is the first element of the String[] given to execute, as GovernmentHandler
        // passes it.
        String socityCode = ((String[]) params)[0];
        return HotAffairRepository.getInstance().getHotAffairs(socityCode);
    }

    protected final void onPostExecute(Object obj) {
        HotAffairResultInfo result = (HotAffairResultInfo) obj;
        super.onPostExecute(result);
        // The old list is cleared in place first, so a null or empty result leaves the adapter
        // with an emptied list rather than the previous rows.
        if (fragment.hotAffairs != null) {
            fragment.hotAffairs.clear();
        }
        if (result != null && result.getRows() != null && result.getRows().size() > 0) {
            fragment.hotAffairs = result.getRows();
            try {
                fragment.title1Text.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        } else {
            try {
                fragment.title1Text.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        // If hotAffairs was never assigned and this result is empty, the adapter is built with
        // null.
        fragment.sbHelper = new HotAffairAdapter(fragment.hotAffairs, fragment.context);
        try {
            // Exceptions from these view calls are ignored.
            fragment.mainList.setAdapter(fragment.sbHelper);
        } catch (Exception e) {
        }
    }

    private final GovernmentFragment fragment;
}
