/*
 * Runnable that calls notifyDataSetChanged on the held AgencyAdapter when run, so a refresh can be
 * posted as a task.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

final class AgencyNotifyRunnable
  implements Runnable
{
  final AgencyAdapter adapter;

  AgencyNotifyRunnable(AgencyAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void run()
  {
    this.adapter.notifyDataSetChanged();
  }
}
