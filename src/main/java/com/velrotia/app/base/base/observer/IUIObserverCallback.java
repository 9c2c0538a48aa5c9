/*
 * Declares what the UI side gets back from a stream: onSuccess must be implemented, while a
 * failure or an unexpected throwable, by default, only logs the error code or the exception class
 * name.
 */
package com.velrotia.app.base.base.observer;

import androidx.annotation.NonNull;

import app.log.AppLogger;

public interface IUIObserverCallback<T> {
    void onSuccess(T t);

    default void onFail(@NonNull UIErrorBean errorBean) {
        AppLogger.error("IUIObserverCallback", "onError: " + errorBean.getCode());
    }

    default void onThrow(@NonNull Throwable e) {
        AppLogger.error("IUIObserverCallback", "onThrow: " + e.getClass().getName());
    }
}
