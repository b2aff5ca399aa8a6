/*
 * Sends the top-ten apps list to the fragment's handler from a background thread. A cached list is
 * sent as code 50, after which AdHandler asks for a fresh fetch; otherwise the freshly fetched
 * list, which may be null, is sent as code 40.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class TopAppsLoadTask extends Thread
{
  final AppStoreFragment fragment;

  TopAppsLoadTask(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    Message msg = new Message();
    List<AppInfo> topApps = StoreClient.getInstance().getCachedTop10Apps();
    if (topApps == null)
    {
      topApps = StoreClient.getInstance().fetchTop10Apps();
      msg.what = 40;
    }
    else
    {
      msg.what = 50;
    }
    msg.obj = topApps;
    this.fragment.handler.sendMessage(msg);
  }
}
