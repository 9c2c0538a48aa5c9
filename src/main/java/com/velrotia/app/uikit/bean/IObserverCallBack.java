package com.velrotia.app.uikit.bean;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * 网络请求回调
 *
 * @param <T> 泛型参数
 */
public interface IObserverCallBack<T> extends IObserverLoadStateCallBack<T> {
    /**
     * On succeed.
     *
     * @param t the t
     */
    void onSucceed(@NonNull BaseResponse<T> t);

    /**
     * Adapts onSucceed to the load-state contract. The state is always SUCCEED, whatever the
     * response code.
     */
    @Override
    default LoadState handleSucceed(@NonNull BaseResponse<T> response) {
        onSucceed(response);
        return LoadState.SUCCEED;
    }
}
