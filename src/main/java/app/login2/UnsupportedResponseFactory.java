package app.login2;

import io.reactivex.rxjava3.core.Observable;

import unsupported.UnsupportedFeatureException;

/**
 * 创建以 UnsupportedFeatureException 作为错误结果的 Observable 的工具类
 */
public final class UnsupportedResponseFactory {

    /**
     * 创建使用 UnsupportedFeatureException 作为错误结果的Observable
     *
     * @return 包装UnsupportedFeatureException的Observable
     */
    public static Observable unsupported() {
        // Each call builds a new error Observable that carries UnsupportedFeatureException instead
        // of a value.
        return Observable.error(new UnsupportedFeatureException());
    }
}
