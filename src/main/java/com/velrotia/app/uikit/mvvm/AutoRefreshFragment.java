/*
 * Polls the subclass's refreshData every five seconds while the fragment is visible, with the
 * first call made at once. loadData shows the loading view if it is not already visible, then
 * subscribes to an RxJava interval and stores its disposable in pollDisposable. A non-null
 * pollDisposable marks a running poll, so repeated loadData calls do not stack timers. cancel
 * stops the poll; onHiddenChanged restarts it when the fragment is shown again, and onDestroy
 * stops it for good.
 */
package com.velrotia.app.uikit.mvvm;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.TimeUnit;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 定时自动刷新的Fragment基类
 *
 * @param <VM> VM
 * @param <DB> DB
 */
public abstract class AutoRefreshFragment<VM extends LoadingViewModel, DB extends ViewDataBinding> extends
        MVVMLoadingFragment<VM, DB> {
    public static final String logTag = AutoRefreshFragment.class.getSimpleName();

    /**
     * The period between refreshData calls, in milliseconds.
     */
    public static final int POLL_INTERVAL_MS = 5000;

    public Disposable pollDisposable;

    /**
     * 刷新数据
     */
    public abstract void refreshData();

    @Override
    public void loadData() {
        if (null != loadingLayout && loadingLayout.getLoadingView() != null
                && loadingLayout.getLoadingView().getVisibility() != View.VISIBLE) {
            showLoading();
        }
        // RxJava calls onSubscribe during subscribe, which fills this field, so a second loadData
        // before cancel returns here.
        if (pollDisposable != null) {
            return;
        }
        // interval runs on RxJava's computation scheduler by default, and no observeOn is applied,
        // so refreshData is called off the main thread.
        Observable.interval(0L, POLL_INTERVAL_MS,
                TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                AppLogger.error(logTag, "onSubscribe()");
                AutoRefreshFragment.this.pollDisposable = disposable;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                refreshData();
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                AppLogger.error(logTag, "onError ");
                cancel();
            }

            @Override
            public void onComplete() {
                AppLogger.error(logTag, "onComplete ");
            }
        });
    }

    /**
     * 取消订阅
     */
    public void cancel() {
        // Disposing stops the interval; clearing the field is what lets loadData subscribe again.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Cancels first so a hidden fragment stops polling, and showing it again starts a fresh
        // interval that fires immediately.
        cancel();
        if (!hidden) {
            loadData();
        }
    }
}
