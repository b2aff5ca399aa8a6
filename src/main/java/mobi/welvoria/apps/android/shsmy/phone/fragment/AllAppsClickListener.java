/*
 * On click, opens AppListActivity with type "all", started for result with request code 10 so the
 * result returns to this fragment.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.AppListActivity;

final class AllAppsClickListener
  implements View.OnClickListener
{
  final AppStoreFragment fragment;

  AllAppsClickListener(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.fragment.getActivity(), AppListActivity.class);
    intent.putExtra("type", "all");
    this.fragment.startActivityForResult(intent, 10);
  }
}
