package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * In-app web page opened with the extras "title" and "webURL" (and "urlFlag", passed false by
 * every caller: the address is loaded as given). It is the web screen under the address key
 * AppWebActivity reads.
 */
public class AppActivity extends AppWebActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// An explicit url extra wins. Otherwise webURL is copied under url before super.onCreate
		// reads it.
		if (intent.getStringExtra("url") == null) {
			intent.putExtra("url", intent.getStringExtra("webURL"));
		}
		super.onCreate(savedInstanceState);
	}
}
