/*
 * Dialog button listener that starts a download of the block's url, passing its app name and
 * package name to DownloadManagerUtil along with the application context.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.DownloadManagerUtil;

final class DownloadClickListener implements DialogInterface.OnClickListener {
    final MyPortalFragment fragment;
    private final BlockInfo block;

    DownloadClickListener(MyPortalFragment myPortalFragment, BlockInfo block) {
        super();
        this.fragment = myPortalFragment;
        this.block = block;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String downloadUrl = block.getUrl();
        // A null or empty url skips the download silently.
        if (downloadUrl != null && downloadUrl.length() > 0) {
            DownloadManagerUtil.startDownload(fragment.getActivity().getApplicationContext(), downloadUrl, block.getAppname(), block.getPackagename());
        }
    }
}
