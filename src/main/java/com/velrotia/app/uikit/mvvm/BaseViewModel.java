/*
 * Base ViewModel that hands subscription tracking to a CompositeLifecycleDisposable, so subclasses
 * can cancel work by key or all at once. The view base classes call injectLifecycle when they own
 * the ViewModel, which passes the lifecycle on to the composite. onCleared disposes everything
 * once the ViewModel store clears this ViewModel.
 */
package com.velrotia.app.uikit.mvvm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.velrotia.app.base.base.BaseApp;

import disposable.CompositeLifecycleDisposable;

import java.lang.ref.WeakReference;

/**
 * BaseViewModel,引入了lifecycle:
 * 通过key管理订阅，可按key或全部取消。
 */
public abstract class BaseViewModel extends ViewModel {

    protected WeakReference<Lifecycle> mLifecycle;
    protected final CompositeLifecycleDisposable mLifeComDisposable = new CompositeLifecycleDisposable(null);

    /**
     * 根据key解除订阅，key为空时忽略
     *
     * @param key key
     */
    public void disposeObserverByKey(final String key) {
        // Null or empty keys stop here, whereas cancelReqByKey passes any key straight to the
        // composite.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mLifeComDisposable.dispose(key);
    }

    /**
     * 便捷获取上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        return BaseApp.getContext();
    }

    /**
     * 注入lifecycle，以弱引用持有，并交给订阅管理
     *
     * @param lifecycle Lifecycle
     */
    public void injectLifecycle(final Lifecycle lifecycle) {
        // Holding the lifecycle weakly keeps the ViewModel, which can outlive an Activity across
        // rotation, from keeping the old owner reachable through this field.
        this.mLifecycle = new WeakReference<>(lifecycle);
        mLifeComDisposable.setLifecycle(lifecycle);
    }

    /**
     * 停止所有订阅
     */
    public void cancelAllReq() {
        mLifeComDisposable.disposeAll();
    }

    /**
     * 通过key 停止订阅
     *
     * @param key 订阅关键词
     */
    public void cancelReqByKey(String key) {
        mLifeComDisposable.dispose(key);
    }

    /**
     * ViewModel销毁时停止所有订阅
     */
    @Override
    public void onCleared() {
        // Runs when the owning ViewModelStore clears this ViewModel.
        mLifeComDisposable.disposeAll();
    }

}
