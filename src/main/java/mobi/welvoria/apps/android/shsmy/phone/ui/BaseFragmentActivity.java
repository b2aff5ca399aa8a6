package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.support.v4.app.FragmentActivity;

/** The base of the app's screens that host fragments. */
public class BaseFragmentActivity extends FragmentActivity {
}
