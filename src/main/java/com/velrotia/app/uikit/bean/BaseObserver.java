/*
 * RxJava Observer for BaseResponse streams that turns each stream event into a LoadState and
 * reports it to a weakly held LoadStateListener. Results also go to an IObserverLoadStateCallBack.
 * onSubscribe reports LOADING. onNext splits on the response code: -1 takes the failure path with
 * an optional toast, and every other code goes to the callback's handleSucceed, which chooses the
 * state. onError reports ERROR and maps the throwable through ErrorResponseUtils; a certificate
 * cause goes to handleSslError and every other error goes to onFailed. onComplete releases the
 * callback.
 */
package com.velrotia.app.uikit.bean;

import android.text.TextUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.mvvm.LoadStateListener;
import com.velrotia.app.uikit.util.ErrorResponseUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.log.AppLogger;

import java.lang.ref.WeakReference;
import java.util.Optional;

/**
 * 服务请求基类
 *
 * @param <T> 泛型
 */
@Deprecated
public class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private static final String TAG = "BaseObserver";
    private IObserverLoadStateCallBack<T> observerCallBack;
    /**
     * Held weakly so the observer does not keep the listener alive; once the listener is
     * collected, state changes are dropped without notice.
     */
    private WeakReference<LoadStateListener> stateChangeCallBack;
    /**
     * Stays true unless a constructor taking toastOnFailed is used.
     */
    private boolean mToastOnFailed = true;

    public BaseObserver(IObserverLoadStateCallBack<T> observerCallBack) {
        this.observerCallBack = observerCallBack;
    }

    /**
     * Instantiates a new Base observer.
     *
     * @param callback        the callback
     * @param toastOnFailed 是否失败后Toast提示
     */
    public BaseObserver(IObserverLoadStateCallBack<T> callback, boolean toastOnFailed) {
        this.observerCallBack = callback;
        mToastOnFailed = toastOnFailed;
    }

    /**
     * Instantiates a new Base observer.
     *
     * @param callback             the callback
     * @param stateChangeCallBack the state change call back
     */
    public BaseObserver(IObserverLoadStateCallBack<T> callback, LoadStateListener stateChangeCallBack) {
        this.observerCallBack = callback;
        this.stateChangeCallBack = new WeakReference<>(stateChangeCallBack);
    }

    /**
     * Instantiates a new Base observer.
     *
     * @param callback             the callback
     * @param stateChangeCallBack the state change call back
     * @param toastOnFailed        是否失败后Toast提示
     */
    public BaseObserver(IObserverLoadStateCallBack<T> callback, LoadStateListener stateChangeCallBack,
                        boolean toastOnFailed) {
        // Delegates so the listener is wrapped in its WeakReference, then overrides the toast
        // default.
        this(callback, stateChangeCallBack);
        mToastOnFailed = toastOnFailed;
    }

    /**
     * Sets the callback on the call flow.
     *
     * @param state the state
     */
    public void changeLoadState(LoadState state) {
        // Null when the observer was built without a listener, in which case no state is reported.
        if (stateChangeCallBack == null) {
            return;
        }
        LoadStateListener callBack = stateChangeCallBack.get();
        if (callBack != null) {
            callBack.onStateChanged(state);
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        changeLoadState(LoadState.LOADING);
    }

    @Override
    public void onNext(@NonNull BaseResponse<T> httpResult) {
        AppLogger.info(TAG, "Base observer on next receive code = " + httpResult.getCode());
        // Code 0 goes to handleSucceed and code -1 to the failure branch. Any other code, such as
        // 5, also goes to handleSucceed, so the callback decides the state. With no callback, a
        // code of 5 reports nothing and the listener stays at LOADING.
        if (httpResult.getCode() != 0) {
            if (httpResult.getCode() == -1) {
                String msg = httpResult.getMsg();
                // A null or empty server message is replaced by the loading_err string resource,
                // so the toast and onFailed always get text.
                if (TextUtils.isEmpty(msg)) {
                    msg = BaseApp.getContext().getString(R.string.loading_err);
                }
                if (mToastOnFailed) {
                    ToastUtils.show(msg);
                }
                changeLoadState(LoadState.ERROR);
                if (observerCallBack != null) {
                    // Both onFailed overloads run, so an implementation overriding both sees each
                    // failure twice. The load state moves to ERROR on this path.
                    observerCallBack.onFailed(-1, msg);
                    observerCallBack.onFailed(-1, msg, httpResult.getData());
                }
            } else {
                if (observerCallBack != null) {
                    // The state comes from the callback, so a callback can report something other
                    // than SUCCEED for a nonzero code.
                    changeLoadState(observerCallBack.handleSucceed(httpResult));
                }
            }
        } else {
            if (observerCallBack != null) {
                changeLoadState(observerCallBack.handleSucceed(httpResult));
            } else {
                // Without a callback, a code-0 response counts as SUCCEED directly.
                changeLoadState(LoadState.SUCCEED);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // ERROR is reported before any callback runs, including on the certificate path that
        // returns early.
        changeLoadState(LoadState.ERROR);
        AppLogger.error(TAG, "response original throwable : " + e.toString());
        BaseResponse exception = ErrorResponseUtils.fromThrowable(e);
        AppLogger.error(TAG, "response code= " + exception.getCode() + " msg= " + exception.getMsg());
        // Code 1002 is special only when the original cause is a CertException and a callback
        // exists; otherwise it falls through to the ordinary onFailed calls.
        if (exception.getCode() == 1002) {
            // 证书异常
            Throwable cause = e.getCause();
            if (observerCallBack != null && cause instanceof CertException) {
                observerCallBack.handleSslError((CertException) cause);
                return;
            }
        }
        if (observerCallBack != null) {
            // A null mapped message becomes an empty string because onFailed declares msg as
            // @NonNull.
            String msg = Optional.ofNullable(exception.getMsg()).orElse("");
            observerCallBack.onFailed(exception.getCode(), msg);
            // No response body exists on the error path, so the data argument is null.
            observerCallBack.onFailed(exception.getCode(), msg, null);
        }
    }

    @Override
    public void onComplete() {
        // Releasing the callback here ends the observer's hold on it once the stream finishes
        // normally.
        observerCallBack = null;
    }
}
