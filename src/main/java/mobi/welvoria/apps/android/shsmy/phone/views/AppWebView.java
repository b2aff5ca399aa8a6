/*
 * LinearLayout that creates one WebView in code and stretches it to fill the layout. No attributes
 * are read.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * 包含一个WebView的控件；WebViewHandler收到消息1时加载url
 */
public class AppWebView extends LinearLayout {

	/** 要加载的地址 */
	static String url;

	final WebView webView;

	public AppWebView(Context context) {
		this(context, null);
	}

	public AppWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		webView = new WebView(context);
		addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}
}
