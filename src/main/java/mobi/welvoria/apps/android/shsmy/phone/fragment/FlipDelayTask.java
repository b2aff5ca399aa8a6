/*
 * After an optional delay, fetches the month apps list on a background thread and posts it to the
 * fragment's handler as code 90. AdHandler replaces monthAds only when that list is non-null.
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
final class FlipDelayTask extends Thread
{
  final AppStoreFragment fragment;
  private final long delayMillis;

  FlipDelayTask(AppStoreFragment fragment, long delayMillis)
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
        // An interrupt only cuts the wait short; the fetch still runs.
        sleep(this.delayMillis);
      }
      catch (InterruptedException e)
      {
      }
    List<AdAppInfo> monthApps = StoreClient.getInstance().fetchMonthApps();
    Message msg = new Message();
    msg.what = 90;
    msg.obj = monthApps;
    this.fragment.handler.sendMessage(msg);
  }
}
