/*
 * Loads the month apps list on a background thread. A cached list goes out as code 80, after which
 * AdHandler requests a fresh fetch; otherwise the freshly fetched list, possibly null, goes out as
 * code 70.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AdAppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

/**
 * 
 * @description Advertise
 *
 */
final class MonthAppsLoadTask extends Thread
{
  final AppStoreFragment fragment;

  MonthAppsLoadTask(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    Message msg = new Message();
    List<AdAppInfo> monthApps = StoreClient.getInstance().getCachedMonthApps();
    if (monthApps == null)
    {
      monthApps = StoreClient.getInstance().fetchMonthApps();
      msg.what = 70;
    }
    else
    {
      msg.what = 80;
    }
    msg.obj = monthApps;
    this.fragment.handler.sendMessage(msg);
  }
}
