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
  /**
   * After an optional wait, always refetches the month list from the network.
   */
  final AppStoreFragment fragment;
  private final long delayMillis;

  FlipDelayTask(AppStoreFragment paramAppStoreFragment, long paramLong)
  {
    this.fragment = paramAppStoreFragment;
    this.delayMillis = paramLong;
  }

  @Override
  public final void run()
  {
    // A delay of zero or less fetches immediately. If interrupted, the wait ends early and the
    // fetch proceeds.
    if (this.delayMillis > 0L)
      try
      {
        sleep(this.delayMillis);
      }
      catch (InterruptedException localInterruptedException)
      {
      }
    // The list, possibly null, is delivered as message 90.
    List<AdAppInfo> localList = StoreClient.getInstance().fetchMonthApps();
    Message localMessage = new Message();
    localMessage.what = 90;
    localMessage.obj = localList;
    this.fragment.handler.sendMessage(localMessage);
  }
}
