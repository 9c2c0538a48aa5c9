package acceptance.ui;

import gj.i0_2;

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
    public static i0_2 wrapRequest(String className, String methodName, i0_2 observable) {
        // className and methodName are passed on unchanged to RxOnErrorResumeNextUtil, together
        // with the upstream.
        return observable.y0(upstream -> RxOnErrorResumeNextUtil.resumeWithErrorResponseOn(className, methodName, upstream));
    }
}
