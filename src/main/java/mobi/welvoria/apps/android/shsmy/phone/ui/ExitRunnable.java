package mobi.welvoria.apps.android.shsmy.phone.ui;

final class ExitRunnable implements Runnable {

	final ExitDialogClickListener clickLister;

	ExitRunnable(ExitDialogClickListener exitdialogclicklistener) {
		clickLister = exitdialogclicklistener;
	}

	public final void run() {
		try {
			clickLister.activity.finish();
			Thread.sleep(100L);
		} catch (Exception exception) {
		}
		// Runs even if finishing or sleeping throws.
		System.exit(0);

	}
}
