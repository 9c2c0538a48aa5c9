/*
 * Supplies a raw-typed Observable that errors at once with UnsupportedOperationException.
 */
package app.renbedor.api;

import io.reactivex.rxjava3.core.Observable;

/**
 * 工具类
 *
 */
public final class UnsupportedResults {
    /**
     * 构造一个不支持的结果
     *
     * @return 不支持的结果响应
     */
    public static Observable unsupported() {
        // Each call creates a new exception; the raw type lets callers assign it to any Observable
        // type.
        return Observable.error(new UnsupportedOperationException());
    }
}
