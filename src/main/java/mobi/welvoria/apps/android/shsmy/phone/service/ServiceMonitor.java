/*
 * Runnable started by MessageService.onCreate; it keeps checking until running is cleared, and
 * stops the service once UserSession's context has no application context or the check throws.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.Context;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;

/**
 * 服务监控线程
 */
final class ServiceMonitor implements Runnable {
	final MessageService service;

	ServiceMonitor(MessageService messageService) {
		service = messageService;
	}

	public final void run() {
		do {
			if (!MessageService.running)
				return;
			// 应用上下文仍存在则继续运行，否则停止服务
			try {
				Context context = UserSession.getInstance().getContext();
				if (context.getApplicationContext() != null) {
					// continue jumps to the while(true) test, so the loop repeats at once, with no
					// pause between checks.
					continue;
				}
				service.onDestroy();
			} catch (Exception e) {
				e.printStackTrace();
				// A null context shows up here as an exception and also stops the service.
				service.onDestroy();
			}
			return;
		} while (true);
	}
}
