package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;

/** The base of the app's plain screens. */
public class BaseActivity extends Activity {
}
