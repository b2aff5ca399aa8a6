/*
 * Activity subclass that adds nothing to BaseActivity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.map;

import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class ArcGISMapActivity extends BaseActivity {
}
