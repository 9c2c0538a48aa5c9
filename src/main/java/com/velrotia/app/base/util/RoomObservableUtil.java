package com.velrotia.app.base.util;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.log.AppLogger;

/**
 * 封装对数据的操作及错误处理
 *
 */
public class RoomObservableUtil {
    private static final String TAG = "RoomObservableUtil";

    private RoomObservableUtil() {
    }

    /**
     * 方法执行并阻塞等待结果，出错时返回默认值
     *
     * @param subscribe subscribe
     * @param value value
     * @param tag tag
     * @param message message
     * @param <T> T
     */
    public static <T> void execute(ObservableOnSubscribe<T> subscribe, @NonNull T value, String tag, String message) {
        // A null tag falls back to TAG for every log line in this method.
        String clazz = tag == null ? TAG : tag;
        if (subscribe == null) {
            AppLogger.error(clazz, message + " subscribe or value is null");
            return;
        }
        // The handler logs the throwable and returns value, the caller's default, instead of
        // rethrowing.
        Observable<T> observable = Observable.create(subscribe)
                .onErrorReturn(throwable -> {
                    AppLogger.error(clazz, message + " throwable: " + throwable.getMessage());
                    return value;
                })
                .subscribeOn(Schedulers.io());
        T res = observable.blockingFirst();
        // The result is only checked for null and logged; nothing is returned to the caller.
        if (res == null) {
            AppLogger.error(clazz, message + " res is null:");
        }
    }

    /**
     * 获取observable
     *
     * @param subscribe subscribe
     * @param value 默认数据
     * @param tag tag
     * @param message message
     * @param <T> T
     * @return observable
     */
    public static <T> Observable<T> getObservable(ObservableOnSubscribe<T> subscribe, @NonNull T value,
                                            String tag, String message) {
        if (subscribe == null) {
            AppLogger.error(tag, message + "getObservable subscribe is null");
            // Unlike execute, a null subscribe still yields a result built from value, and the
            // null tag is logged as it is.
            return Observable.just(value);
        }
        return Observable.create(subscribe)
                .onErrorReturn(throwable -> {
                    AppLogger.error(tag == null ? TAG : tag,
                            message + " throwable: " + throwable.getMessage());
                    return value;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取数据
     *
     * @param subscribe subscribe
     * @param value 默认数据
     * @param tag tag
     * @param message message
     * @param <T> T
     * @return 数据
     */
    public static <T> T getVal(ObservableOnSubscribe<T> subscribe, @NonNull T value,
                               String tag, String message) {
        return getObservable(subscribe, value, tag, message).blockingFirst();
    }

    /**
     * 获取数据
     *
     * @param subscribe subscribe
     * @param value 默认数据
     * @param tag tag
     * @param message message
     * @param <T> T
     * @return 数据
     */
    public static <T> T getValNullable(ObservableOnSubscribe<T> subscribe, @NonNull T value,
                                       String tag, String message) {
        T data = getObservable(subscribe, value, tag, message).blockingFirst();
        // Identity check: only the very instance passed as value maps to null, which is what the
        // error handler returns. An equal but separate object from the source is kept, so value
        // must be an instance the source never returns.
        if (data == value) {
            return null;
        }
        return data;
    }

    /**
     * 基于emitter发送数据
     *
     * @param emitter emitter
     * @param data data
     * @param <T> T
     */
    public static <T> void sendData(ObservableEmitter<T> emitter, T data) {
        if (emitter == null) {
            AppLogger.error(TAG, "sendData emitter is null");
            return;
        }

        // A null item goes to onError rather than onNext. onComplete is called after either
        // branch, so no further sendData on the same emitter should follow.
        if (data == null) {
            emitter.onError(new Throwable("sendData data is null"));
        } else {
            emitter.onNext(data);
        }
        emitter.onComplete();
    }
}
