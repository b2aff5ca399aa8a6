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
  /**
   * After an optional wait, always refetches the ad list from the network, bypassing the cache.
   */
  final AppStoreFragment fragment;
  private final long delayMillis;

  PrevDelayTask(AppStoreFragment paramAppStoreFragment, long paramLong)
  {
    this.fragment = paramAppStoreFragment;
    this.delayMillis = paramLong;
  }

  @Override
  public final void run()
  {
    // A delay of zero or less fetches at once. An interrupt ends the wait early, but the fetch
    // still runs.
    if (this.delayMillis > 0L)
      try
      {
        sleep(this.delayMillis);
      }
      catch (InterruptedException localInterruptedException)
      {
      }
    // The result goes to the handler as message 30, even when it is null.
    List<AdAppInfo> localList = StoreClient.getInstance().fetchAdApps();
    Message localMessage = new Message();
    localMessage.what = 30;
    localMessage.obj = localList;
    this.fragment.handler.sendMessage(localMessage);
  }
}
