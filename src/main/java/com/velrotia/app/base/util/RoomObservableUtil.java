package com.velrotia.app.base.util;

import androidx.annotation.NonNull;

import gj.i0_2;
import gj.k0_2;
import gj.l0_2;

import ik.b_2;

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
    public static <T> void execute(l0_2<T> subscribe, @NonNull T value, String tag, String message) {
        // A null tag falls back to TAG for every log line in this method.
        String clazz = tag == null ? TAG : tag;
        if (subscribe == null) {
            AppLogger.error(clazz, message + " subscribe or value is null");
            return;
        }
        // The handler logs the throwable and returns value, the caller's default, instead of
        // rethrowing.
        i0_2<T> observable = i0_2.D1(subscribe)
                .H4(throwable -> {
                    AppLogger.error(clazz, message + " throwable: " + throwable.getMessage());
                    return value;
                })
                .p6(b_2.e());
        T res = observable.h();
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
    public static <T> i0_2<T> getObservable(l0_2<T> subscribe, @NonNull T value,
                                            String tag, String message) {
        if (subscribe == null) {
            AppLogger.error(tag, message + "getObservable subscribe is null");
            // Unlike execute, a null subscribe still yields a result built from value, and the
            // null tag is logged as it is.
            return i0_2.H3(value);
        }
        return i0_2.D1(subscribe)
                .H4(throwable -> {
                    AppLogger.error(tag == null ? TAG : tag,
                            message + " throwable: " + throwable.getMessage());
                    return value;
                })
                .p6(b_2.e());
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
    public static <T> T getVal(l0_2<T> subscribe, @NonNull T value,
                               String tag, String message) {
        return getObservable(subscribe, value, tag, message).h();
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
    public static <T> T getValNullable(l0_2<T> subscribe, @NonNull T value,
                                       String tag, String message) {
        T data = getObservable(subscribe, value, tag, message).h();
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
    public static <T> void sendData(k0_2<T> emitter, T data) {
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
