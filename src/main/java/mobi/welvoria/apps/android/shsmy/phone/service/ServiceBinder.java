/*
 * Binder that MessageService.onBind returns; it keeps a reference to the service and passes every
 * transaction to Binder's default handling without change.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

final class ServiceBinder extends Binder {
	final MessageService service;

	ServiceBinder(MessageService messageService) {
		service = messageService;
	}

	protected final boolean onTransact(int code, Parcel data, Parcel reply,
			int flags) throws RemoteException {
		return super.onTransact(code, data, reply, flags);
	}
}
