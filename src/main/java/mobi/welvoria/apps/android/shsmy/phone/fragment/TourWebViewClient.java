package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link inside the tour WebView instead of handing it to an external browser.
 */
final class TourWebViewClient extends WebViewClient {
    final TourFragment fragment;

    TourWebViewClient(TourFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString,
            Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView,
            String paramString) {
        // Returning true tells the WebView this load was handled here, so the default handling of
        // the URL is skipped.
        paramWebView.loadUrl(paramString);
        return true;
    }
}
