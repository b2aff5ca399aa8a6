// Stand-in for the Tencent MTA statistics SDK's obfuscated page-tracking class com.tencent.stat.g:
// b(context) marks a page as shown, c(context) as left; nothing is reported anywhere.
package com.tencent.stat;

import android.content.Context;

public class g {

	private static String currentPage;

	public static synchronized void b(Context context) {
		currentPage = context.getClass().getName();
	}

	public static synchronized void c(Context context) {
		if (context.getClass().getName().equals(currentPage)) {
			currentPage = null;
		}
	}

	public static synchronized String getCurrentPage() {
		return currentPage;
	}
}
