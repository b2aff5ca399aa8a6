/*
 * Fetches the contest status map on a background thread and posts it as code 1, where AdHandler
 * reads its url and open entries; a null map hides the contest layout.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class InitTask extends Thread
{
  final AppStoreFragment fragment;

  InitTask(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    Message msg = new Message();
    Map<String, Object> map = StoreClient.getInstance().getContestStatus();
    msg.what = 1;
    msg.obj = map;
    this.fragment.handler.sendMessage(msg);
  }
}
