/*
 * Carries a server error code and its detail text from MessageDispatcher to ServiceMessageHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

public final class ServiceMessage {
	final MessageDispatcher owner;
	public String code;
	public String detail;
	public ServiceMessage(MessageDispatcher message, String code, String detail) {
		this.owner = message;
		this.code = code;
		this.detail = detail;
	}
}
