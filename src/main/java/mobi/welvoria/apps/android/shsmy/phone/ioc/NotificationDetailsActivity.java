/*
 * Hosts a BMapFragment for one event: it reads the long KEY_EVENT_ID extra, 0 when absent, which
 * NotificationHandler sets from the notification URI. It passes the id to the fragment as an
 * argument of the same name and shows the fragment through Utils.replaceFragment, with a
 * title-only action bar.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.ActionBar;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.LogUtil;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import roboguice.activity.RoboSherlockFragmentActivity;

public class NotificationDetailsActivity extends RoboSherlockFragmentActivity {

  private static final String TAG = LogUtil.makeLogTag(NotificationDetailsActivity.class);

  /**
   * Back first goes through the default handling; once no back-stack entry is left, the activity
   * finishes itself.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      this.finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ioc_fragment_content_view);
    Long eventId = getIntent().getLongExtra("KEY_EVENT_ID", 0l);
    Bundle arguments = new Bundle();
    arguments.putLong("KEY_EVENT_ID", eventId);
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment fragment = Fragment.instantiate(this, BMapFragment.class.getName());
    fragment.setArguments(arguments);
    Utils.replaceFragment(fragmentManager, fragment, BMapFragment.class.getName(),  false);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
  }
}
