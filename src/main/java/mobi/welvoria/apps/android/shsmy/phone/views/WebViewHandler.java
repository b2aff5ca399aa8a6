/*
 * Handler that, for a message whose what is 1, loads the static AppWebView.url into the wrapped
 * view's webView on this handler's looper thread; it ignores every other code.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.os.Handler;
import android.os.Message;

final class WebViewHandler extends Handler {

    final AppWebView webView;

    WebViewHandler(AppWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                webView.webView.loadUrl(AppWebView.url);
                break;
            default:
                break;
        }
    }

}
