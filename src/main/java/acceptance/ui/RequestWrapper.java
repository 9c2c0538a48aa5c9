package acceptance.ui;

import io.reactivex.rxjava3.core.Observable;

import app.iot.signal.RxOnErrorResumeNextUtil;

/**
 * 提供统一的请求错误处理包装工具
 *
 */
public final class RequestWrapper {
    /**
     * 包装Observable请求，提供统一的错误处理机制
     *
     * @param className 类名
     * @param methodName 方法名
     * @param observable 原始的Observable
     * @return 包装后的Observable
     */
    public static Observable wrapRequest(String className, String methodName, Observable observable) {
        // className and methodName are passed on unchanged to RxOnErrorResumeNextUtil as the log tag
        // and marker; an error becomes a BaseResponse with code -1.
        return observable.compose(RxOnErrorResumeNextUtil.onErrorReturnResponse(className, methodName));
    }
}
