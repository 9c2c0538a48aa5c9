package net.http;

import androidx.annotation.NonNull;

import com.velrotia.http.api.bean.ExceptionData;
import com.velrotia.http.api.bean.HttpErrorBean;
import com.velrotia.http.api.bean.HttpErrorThrowable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;

import retrofit2.HttpException;

/**
 * Observer that hands each emitted item to a ResponseCallback as it is (no BaseResponse unwrapping).
 * An HttpErrorThrowable or a Retrofit HttpException becomes onHttpError; any other error becomes
 * onRequestError with the exception's class as its id and its message as the description.
 *
 * @param <T> data type
 */
public class RawObserver<T> implements Observer<T> {
    private final ResponseCallback<T> callback;

    public RawObserver(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    @Override
    public void onNext(@NonNull T data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        if (throwable instanceof HttpErrorThrowable) {
            HttpErrorThrowable error = (HttpErrorThrowable) throwable;
            callback.onHttpError(new HttpErrorBean(error.getHttpCode(), error.getCode(), error.getMessage()));
            return;
        }
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            callback.onHttpError(new HttpErrorBean(error.code(), String.valueOf(error.code()), error.message()));
            return;
        }
        ExceptionData exceptionData = new ExceptionData();
        exceptionData.setExceptionId(throwable.getClass().getSimpleName());
        exceptionData.setDescArgs(Collections.singletonList(String.valueOf(throwable.getMessage())));
        callback.onRequestError(exceptionData);
    }

    @Override
    public void onComplete() {
    }
}
