package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

/**
 * Loads the top-10 list off the main thread, with the same cache-then-fetch pattern as the ads
 * task.
 */
final class TopAppsLoadTask extends Thread
{
  final AppStoreFragment fragment;

  TopAppsLoadTask(AppStoreFragment paramAppStoreFragment)
  {
    this.fragment = paramAppStoreFragment;
  }

  @Override
  public final void run()
  {
    Message localMessage = new Message();
    // The code reports the source: 40 means fetched, 50 means cached. A null list leaves the
    // current one in place.
    List<AppInfo> localList = StoreClient.getInstance().getCachedTop10Apps();
    if (localList == null)
    {
      localList = StoreClient.getInstance().fetchTop10Apps();
      localMessage.what = 40;
    }
    else
    {
      localMessage.what = 50;
    }
    localMessage.obj = localList;
    this.fragment.handler.sendMessage(localMessage);
  }
}
