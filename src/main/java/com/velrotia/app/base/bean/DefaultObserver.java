/*
 * Ignores subscription and emitted items, and routes both terminal events, error or completion,
 * into one overridable onFinish hook, so a subclass can put its end-of-stream work in a single
 * place.
 */
package com.velrotia.app.base.bean;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 简易观测者（保留空方法，在onFinish里回调）
 *
 * @param <T> 泛型
 */
public class DefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * 完成回调
     */
    public void onFinish() {
    }
}
