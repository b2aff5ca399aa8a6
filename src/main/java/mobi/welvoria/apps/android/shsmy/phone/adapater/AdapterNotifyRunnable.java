/*
 * Runnable that calls notifyDataSetChanged on the held NoticeAdapter when run, so a refresh can be
 * posted as a task.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

final class AdapterNotifyRunnable
  implements Runnable
{
  final NoticeAdapter adapter;

  AdapterNotifyRunnable(NoticeAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void run()
  {
    this.adapter.notifyDataSetChanged();
  }
}
