/*
 * Receives each error code and message that CommonErrorHandler reports.
 */
package mobile.wonders.wdyun.handler;

public interface CommonErrorHandlerCallback {
    public void handlerError(String code, String errorMessage);
}
