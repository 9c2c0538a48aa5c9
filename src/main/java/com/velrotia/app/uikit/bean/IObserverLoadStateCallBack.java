package com.velrotia.app.uikit.bean;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.annotations.NonNull;

import app.log.AppLogger;

/**
 * The interface Observer load state call back.
 *
 * @param <T> the type parameter
 */
public interface IObserverLoadStateCallBack<T> {
    /**
     * Handle succeed load state.
     *
     * @param response the response
     * @return the load state
     */
    LoadState handleSucceed(@NonNull BaseResponse<T> response);

    /**
     * On failed.
     *
     * @param code the code
     * @param msg  the msg
     * @param data the data
     */
    default void onFailed(int code, @NonNull String msg, T data) {
        // By default only logs the message. BaseObserver calls both overloads for every failure,
        // so override just one of them to act once.
        AppLogger.error("ObserverCallBack", msg);
    }

    /**
     * On failed.
     *
     * @param code the code
     * @param msg  the msg
     */
    default void onFailed(int code, @NonNull String msg) {
        // This default also only logs.
        AppLogger.error("ObserverCallBack", msg);
    }

    /**
     * Handle ssl error.
     *
     * @param certException the certException
     */
    default void handleSslError(@NonNull CertException certException) {
    }
}
