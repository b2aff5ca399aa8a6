/*
 * Starts a file download when the confirm button of a dialog is pressed. The URL, file name and
 * MIME type are captured when the listener is built.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.DialogInterface;

import mobi.welvoria.apps.android.shsmy.phone.utils.DownloadManagerUtil;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String mimeType;

    private final String fileName;

    final ActionFragment fragment;

    private final String url;

    DownloadConfirmListener(ActionFragment fragment, String url,
            String fileName, String mimeType) {
        super();
        this.fragment = fragment;
        this.url = url;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    @Override
    public final void onClick(DialogInterface dialog,
            int which) {
        // A null or empty URL makes the press do nothing, so no download is queued.
        if ((url != null) && (url.length() > 0))
            DownloadManagerUtil.startDownload(this.fragment.getActivity()
                    .getApplicationContext(), url, fileName, mimeType);
    }
}
