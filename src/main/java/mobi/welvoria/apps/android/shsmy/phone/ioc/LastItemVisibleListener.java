/*
 * Loads the next page when the list is scrolled to its end, by raising the fragment's page number
 * and starting a new request; once the fragment has marked the last page, it shows a toast
 * instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import mobi.welvoria.apps.android.shsmy.phone.R;

class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final LatestFragment fragment;
    LastItemVisibleListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.isLast)
            Toast.makeText(fragment.getActivity(), R.string.msg_isLast, Toast.LENGTH_SHORT).show();
        else {
            // If this page's fetch fails, refreshViewContent lowers the number again so the next
            // scroll retries it.
            fragment.mPageNum++;
            fragment.requestReportEvent();
        }
    }
}
