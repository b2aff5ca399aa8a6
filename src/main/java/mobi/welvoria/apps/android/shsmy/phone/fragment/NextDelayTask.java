/*
 * Waits delayMillis when it is positive, then fetches the top-ten apps and posts them as code 60.
 * AdHandler then calls finishTopAppsFetch and replaces top10Apps only with a non-null list.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class NextDelayTask extends Thread
{
  final AppStoreFragment fragment;
  private final long delayMillis;

  NextDelayTask(AppStoreFragment fragment, long delayMillis)
  {
    this.fragment = fragment;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run()
  {
    if (this.delayMillis > 0L)
      try
      {
        // An interrupt ends the wait early; the fetch still happens.
        sleep(this.delayMillis);
      }
      catch (InterruptedException e)
      {
      }
    List<AppInfo> topApps = StoreClient.getInstance().fetchTop10Apps();
    Message msg = new Message();
    msg.what = 60;
    msg.obj = topApps;
    this.fragment.handler.sendMessage(msg);
  }
}
