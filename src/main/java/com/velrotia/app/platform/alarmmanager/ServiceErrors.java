/*
 * Builds an RxJava Observable that emits nothing and fails with a Throwable carrying the given
 * message.
 */
package com.velrotia.app.platform.alarmmanager;

import io.reactivex.rxjava3.core.Observable;

public final class ServiceErrors {
    /**
     * 返回错误Observable，带有错误描述
     *
     * @param msg 错误信息
     * @return 以该错误信息结束的Observable
     */
    public static Observable errorResult(String msg) {
        return Observable.error(new Throwable(msg));
    }
}
