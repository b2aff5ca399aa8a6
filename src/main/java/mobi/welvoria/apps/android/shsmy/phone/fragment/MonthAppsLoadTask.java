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
  /**
   * Loads the month list off the main thread, cache first, and tags the result for the handler.
   */
  final AppStoreFragment fragment;

  MonthAppsLoadTask(AppStoreFragment paramAppStoreFragment)
  {
    this.fragment = paramAppStoreFragment;
  }

  @Override
  public final void run()
  {
    Message localMessage = new Message();
    List<AdAppInfo> localList = StoreClient.getInstance().getCachedMonthApps();
    // The code reports the source: 70 means fetched from the network, 80 means the cached list.
    // The handler treats a null list as nothing new.
    if (localList == null)
    {
      localList = StoreClient.getInstance().fetchMonthApps();
      localMessage.what = 70;
    }
    else
    {
      localMessage.what = 80;
    }
    localMessage.obj = localList;
    this.fragment.handler.sendMessage(localMessage);
  }
}
