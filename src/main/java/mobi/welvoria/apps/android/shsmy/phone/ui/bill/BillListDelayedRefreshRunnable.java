/*
 * Reloads the bill list with code 100, first waiting one second when refresh is true. Both
 * branches make the same loadBills call.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

final class BillListDelayedRefreshRunnable implements Runnable {
    final BillListActivity activity;
    private final boolean refresh;

    BillListDelayedRefreshRunnable(BillListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        if (this.refresh) {
            try {
                // 休眠1秒，延迟刷新
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            // 启动账单列表刷新线程
            this.activity.loadBills(100);
        } else {
            // 启动账单列表刷新线程
            this.activity.loadBills(100);
        }
    }
}
