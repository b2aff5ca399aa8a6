/*
 * Loads the ad list on a background thread and sends it to the fragment's handler. A cached list
 * is sent as code 20; otherwise the freshly fetched list, which may be null, is sent as code 10.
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
final class AdsLoadTask extends Thread
{
  final AppStoreFragment fragment;

  AdsLoadTask(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    Message msg = new Message();
    List<AdAppInfo> ads = StoreClient.getInstance().getCachedAdApps();
    if (ads == null)
    {
      ads = StoreClient.getInstance().fetchAdApps();
      msg.what = 10;
    }
    else
    {
      msg.what = 20;
    }
    msg.obj = ads;
    this.fragment.handler.sendMessage(msg);
  }
}
