/*
 * Adapts an RxJava Observer to an IUIObserverCallback: each item emitted goes straight to
 * onSuccess, and errors are split by type into onFail or onThrow.
 */
package com.velrotia.app.base.base.observer;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public class UIObserver<T> implements Observer<T> {
    private IUIObserverCallback<T> observerCallback;

    /**
     * 构建UI层使用的观测者
     *
     * @param observerCallback 观测者回调
     */
    public UIObserver(IUIObserverCallback<T> observerCallback) {
        this.observerCallback = observerCallback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        observerCallback.onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A UIObserverThrowable carries a code, so it is repackaged into a UIErrorBean with code,
        // message and the original throwable; any other error reaches onThrow unchanged.
        if (e instanceof UIObserverThrowable) {
            UIErrorBean uiErrorBean = new UIErrorBean();
            UIObserverThrowable uiThrowable = (UIObserverThrowable) e;
            uiErrorBean.setCode(uiThrowable.getCode());
            uiErrorBean.setMessage(uiThrowable.getMessage());
            uiErrorBean.setRawThrowable(e);
            observerCallback.onFail(uiErrorBean);
        } else {
            observerCallback.onThrow(e);
        }
    }

    @Override
    public void onComplete() {
        // Releases the callback once the stream completes; under the Observer contract no onNext
        // follows a completion.
        observerCallback = null;
    }
}
