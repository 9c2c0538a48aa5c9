package app.monitor.ups;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * 响应工厂类
 * 用于生成统一的响应结果
 */
public final class ResponseFactory {
    /**
     * Wraps an error BaseResponse in Observable.just, so the result has the same shape as a success.
     */
    public static Observable errorResponse(int errorCode, String errorMessage) {
        return Observable.just(new BaseResponse(errorCode, errorMessage));
    }
}
