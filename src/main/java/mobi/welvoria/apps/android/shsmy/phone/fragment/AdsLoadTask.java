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
final class AdsLoadTask extends Thread
{
  /**
   * Loads the ad list off the main thread. It tries the cache first and falls back to the network.
   */
  final AppStoreFragment fragment;

  AdsLoadTask(AppStoreFragment paramAppStoreFragment)
  {
    this.fragment = paramAppStoreFragment;
  }

  @Override
  public final void run()
  {
    Message localMessage = new Message();
    List<AdAppInfo> localList = StoreClient.getInstance().getCachedAdApps();
    // The code tells the handler where the list came from: 10 means fetched, 20 means cached.
    if (localList == null)
    {
      localList = StoreClient.getInstance().fetchAdApps();
      localMessage.what = 10;
    }
    else
    {
      localMessage.what = 20;
    }
    // A fetch may also return null. The handler then keeps the previous list.
    localMessage.obj = localList;
    this.fragment.handler.sendMessage(localMessage);
  }
}
