package mobi.welvoria.apps.android.shsmy.phone.adapater;

/**
 * Posted to run notifyDataSetChanged on a NoticeAdapter.
 */
final class AdapterNotifyRunnable
  implements Runnable
{
  final NoticeAdapter adapter;

  AdapterNotifyRunnable(NoticeAdapter paramNoticeAdapter)
  {
    this.adapter = paramNoticeAdapter;
  }

  public final void run()
  {
    this.adapter.notifyDataSetChanged();
  }
}
