/*
 * Keeps every link that is clicked inside the tour WebView instead of passing it to another app.
 * The page start and finish hooks only delegate to the base class.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class TourWebViewClient extends WebViewClient {
    final TourFragment fragment;

    TourWebViewClient(TourFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url,
            Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,
            String url) {
        // Loading the URL here and then returning true keeps navigation in the same WebView.
        view.loadUrl(url);
        return true;
    }
}
