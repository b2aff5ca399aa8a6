/*
 * Wraps a notifyDataSetChanged call on the given adapter as a Runnable, for posting to another
 * thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

final class NotifyDataSetChangedRunnable
  implements Runnable
{
  final CommentAdapter adapter;

  NotifyDataSetChangedRunnable(CommentAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void run()
  {
    this.adapter.notifyDataSetChanged();
  }
}
