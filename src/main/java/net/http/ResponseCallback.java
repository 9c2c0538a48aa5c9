package net.http;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import com.velrotia.http.api.bean.ExceptionData;
import com.velrotia.http.api.bean.HttpErrorBean;

/**
 * Result of a request observed by RawObserver: the emitted data, or the error split into an HTTP
 * error (server answered with a failure) and a request error (anything else). Only onSuccess must be
 * written; the error forms log by default.
 *
 * @param <T> data type
 */
public interface ResponseCallback<T> {
    String TAG = "ResponseCallback";

    void onSuccess(@NonNull T data);

    default void onHttpError(@NonNull HttpErrorBean errorBean) {
        AppLogger.error(TAG, "http error: " + errorBean.getCode() + ", " + errorBean.getMsg());
    }

    default void onRequestError(@NonNull ExceptionData exceptionData) {
        AppLogger.error(TAG, "request error: " + exceptionData.getExceptionId() + ", "
            + exceptionData.getDescArgs());
    }
}
