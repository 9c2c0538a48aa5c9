/*
 * Collapses bursts of sendData values and delivers them to a DataListener on the main thread,
 * using debounce or throttleFirst depending on the constructor flag. A lifecycle observer builds a
 * new Rx chain each time the start event arrives. Through EmitterBinder, that chain stores its
 * emitter in the emitter field, and sendData pushes values into it. The stop event is handed to
 * LifecycleDisposable, whose onUnbind callback forwards to onPending. ON_DESTROY removes the
 * observer and completes the emitter. Values sent before the first start event, or after destroy,
 * are dropped because no live emitter exists then.
 */
package com.velrotia.app.uikit.helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.bean.DefaultObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import disposable.LifecycleDisposable;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 防抖工具类
 *
 * @param <T> 传递的数据
 */
public class AntiJitterHelper<T> {
    private static final String TAG = "AntiJitterHelper";
    private final Event startEvent;
    private final Event stopEvent;
    /**
     * 由 {@link EmitterBinder} 在订阅时赋值
     */
    ObservableEmitter<T> emitter;
    /**
     * Kept so each rebuilt chain can bind to the stop event; dispose sets it to null.
     */
    private Lifecycle lifecycle;
    /**
     * 防抖动的时间间隔（毫秒）
     */
    private long debounceMillis = 200L;
    /**
     * True picks throttleFirst, which keeps the first value of each window; false picks debounce,
     * which keeps the last value after a quiet gap.
     */
    private final boolean useThrottle;
    /**
     * Cleared by dispose, which is why every use below checks it for null.
     */
    private DataListener<T> callback;

    public AntiJitterHelper(Lifecycle lifecycle, DataListener<T> callback) {
        this(lifecycle, Event.ON_START, Event.ON_STOP, false, callback);
    }

    public AntiJitterHelper(Lifecycle lifecycle, boolean useThrottle, DataListener<T> callback) {
        this(lifecycle, Event.ON_START, Event.ON_STOP, useThrottle, callback);
    }

    /**
     * 构造方法
     *
     * @param lifecycle  {@link Lifecycle}
     * @param startEvent 监听的生命周期事件
     * @param stopEvent  终止的生命周期事件
     * @param useThrottle  是否使用节流（否则使用防抖）
     * @param callback   {@link DataListener}
     */
    public AntiJitterHelper(Lifecycle lifecycle,
                            Event startEvent, Event stopEvent,
                            boolean useThrottle,
                            DataListener<T> callback) {
        this.lifecycle = lifecycle;
        this.startEvent = startEvent;
        this.stopEvent = stopEvent;
        this.callback = callback;
        this.useThrottle = useThrottle;
        // The observer is registered in the constructor, so events fired after construction drive
        // subscription; ON_DESTROY is handled even if it differs from stopEvent.
        this.lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Event event) {
                if (event == startEvent) {
                    subscribe();
                } else if (event == Event.ON_DESTROY) {
                    // Removing itself stops any later event from resubscribing after dispose has
                    // cleared the fields.
                    source.getLifecycle().removeObserver(this);
                    dispose();
                }
            }
        });
    }

    private void subscribe() {
        // A still-live emitter is completed first, so the previous chain ends before EmitterBinder
        // overwrites the field with the new chain's emitter.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onComplete();
        }
        // Subscribing here runs EmitterBinder.subscribe, which assigns the emitter; sendData works
        // only after this point.
        Observable.create(new EmitterBinder<>(this))
                // 防抖
                .compose(this::debounce)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LifecycleDisposable<>(lifecycle, stopEvent, new LifecycleDisposable.Listener() {
                    @Override
                    public void onUnbind(String event, Disposable disposable) {
                        if (callback != null) {
                            callback.onPending();
                        }
                    }
                }))
                .hide()
                .subscribe(new DefaultObserver<T>() {
                    @Override
                    public void onNext(@NonNull T data) {
                        super.onNext(data);
                        AppLogger.debug(TAG, "onNext" + data);
                        if (callback != null) {
                            callback.onData(data);
                        }
                    }
                });
    }

    private void setEmitter(ObservableEmitter<T> emitter) throws Throwable {
        this.emitter = emitter;
    }

    /**
     * 防抖动，按配置使用节流或防抖
     */
    private ObservableSource<T> debounce(Observable<T> up) {
        // With 200 ms and sends at 0, 50 and 100 ms, throttleFirst delivers the 0 ms value and
        // drops the other two.
        if (useThrottle) {
            return up.throttleFirst(debounceMillis, TimeUnit.MILLISECONDS);
        }
        // With the same sends, debounce delivers only the 100 ms value, at about 300 ms, once 200
        // ms pass with no new value.
        return up.debounce(debounceMillis, TimeUnit.MILLISECONDS);
    }

    private void dispose() {
        lifecycle = null;
        callback = null;
        // Completing the emitter ends the current chain before the reference is dropped.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onComplete();
        }
        emitter = null;
    }

    /**
     * 发送信息
     *
     * @param data {@link T}
     */
    public void sendData(@NonNull T data) {
        AppLogger.debug(TAG, "sendData" + data);
        // Values sent while no emitter is bound, or after it completes, are silently ignored.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext(data);
        }
    }

    /**
     * 设置防抖间隔时间
     *
     * @param debounceTime 防抖间隔时间
     */
    public void setDebounceMillis(long debounceTime) {
        debounceMillis = debounceTime;
        // Resubscribing completes the old chain so the new interval takes effect; any value still
        // held by the old debounce is not carried over.
        subscribe();
    }

    /**
     * 监听回调
     *
     * @param <T> 数据类型
     */
    public interface DataListener<T> {
        /**
         * 接收到数据
         *
         * @param data 数据
         */
        void onData(T data);

        /**
         * 等待数据
         */
        default void onPending() {
        }
    }
}
