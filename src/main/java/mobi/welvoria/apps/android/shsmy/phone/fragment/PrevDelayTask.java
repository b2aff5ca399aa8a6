/*
 * Waits delayMillis when it is positive, then fetches the ad list and posts it as code 30.
 * AdHandler then calls finishAdsFetch and swaps in the list only when it is non-null.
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
final class PrevDelayTask extends Thread
{
  final AppStoreFragment fragment;
  private final long delayMillis;

  PrevDelayTask(AppStoreFragment fragment, long delayMillis)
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
        // A zero or negative delay skips the sleep entirely.
        sleep(this.delayMillis);
      }
      catch (InterruptedException e)
      {
      }
    List<AdAppInfo> ads = StoreClient.getInstance().fetchAdApps();
    Message msg = new Message();
    msg.what = 30;
    msg.obj = ads;
    this.fragment.handler.sendMessage(msg);
  }
}
