/*
 * Shared error reporter that maps SDK failures to string codes and forwards them to one optional
 * callback, set through SystemContext.init. Every code except "400" counts as an error and reaches
 * the callback when one is set. With no callback, an error is signalled only by the return value.
 */
package mobile.wonders.wdyun.handler;

public class CommonErrorHandler {
    private static CommonErrorHandler instance;

    private CommonErrorHandler() {

    }

    private CommonErrorHandlerCallback callback = null;

    public static CommonErrorHandler getInstance() {
        if (instance == null)
            instance = new CommonErrorHandler();
        return instance;
    }

    /**
     * 文件错误
     */
    public void fileError() {
        isError("5006", "文件错误");
    }

    public void gsonError() {
        isError("5004", "数据解析错误");
    }

    /**
     * 判断错误码
     *
     * @param code
     * @param errorMessage
     * @return
     */
    public boolean isError(String code, String errorMessage) {
        boolean hasError = false;
        // Example: isError("5002", ...) returns true and notifies the callback, while "400" or a
        // null code returns false without notifying. The comparison ignores case.
        if (code != null && !code.equalsIgnoreCase("400")) {
            if (callback != null)
                callback.handlerError(code, errorMessage);
            hasError = true;
        }
        return hasError;
    }

    /**
     * 请求结果为空
     */
    public boolean isRequestError(String result) {
        boolean isSuccess = true;
        if (result == null || result.equalsIgnoreCase("")) {
            getInstance().requestError();
            isSuccess = false;
        }
        // Returns true when the result was null or empty, after reporting code 5002.
        return !isSuccess;
    }


    public void netError() {
        isError("5001", "无网络连接，数据无法同步");
    }

    public void requestError() {
        isError("5002", "请求错误");
    }

    /**
     * 设置回调函数,统一处理
     *
     * @param callback
     */
    public void setCallBack(CommonErrorHandlerCallback callback) {
        this.callback = callback;
    }
}
