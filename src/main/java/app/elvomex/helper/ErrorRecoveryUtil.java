/*
 * Turns Observable errors into a fallback Observable: an UnsupportedOperationException, or any
 * subclass of it, switches to a default the caller supplies, while every other error, or a missing
 * default, is re-emitted as an error. fallbackOnError decides this for a single throwable.
 * applyErrorFallback wires the same rule into onErrorResumeNext, and defaultErrorFallback wraps
 * that as a transformer for compose.
 */
package app.elvomex.helper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

/**
 * 错误恢复工具类
 * 提供统一的 Observable 错误恢复兜底逻辑，
 * 当接口不支持时降级到默认结果，其他异常继续向下游传递。
 */
public class ErrorRecoveryUtil {

    /**
     * 错误恢复兜底 — 当接口不支持时降级，其他异常继续传递
     *
     * @param defaultResult 默认降级结果，为 null 时降级也返回错误
     * @param throwable     原始异常
     * @return Observable 兜底结果
     */
    public static ObservableSource handleErrorWithDefault(
            Observable defaultResult, Throwable throwable) {
        return fallbackOnError(defaultResult, throwable);
    }

    /**
     * 对 Observable 应用错误兜底
     */
    public static ObservableSource resumeWithDefault(
            Observable defaultResult, Observable observable) {
        return applyErrorFallback(defaultResult, observable);
    }

    /**
     * 具体的错误兜底逻辑
     */
    private static ObservableSource fallbackOnError(
            Observable defaultResult, Throwable throwable) {
        // 接口不支持 → 返回默认值而非错误
        if (throwable instanceof UnsupportedOperationException) {
            // A null default cannot stand in for the error, so the original throwable is
            // re-emitted unchanged.
            return defaultResult != null ? defaultResult : Observable.error(throwable);
        }
        return Observable.error(throwable);
    }

    /**
     * 对 Observable 应用错误兜底
     */
    public static ObservableSource applyErrorFallback(
            Observable defaultResult, Observable source) {
        final Observable captured = defaultResult;
        // Runs only when source errors; its normal items and completion pass through untouched.
        return source.onErrorResumeNext((Function<Throwable, ObservableSource>) error -> {
            if (!(error instanceof UnsupportedOperationException)) {
                return Observable.error(error);
            }
            return captured != null ? captured : Observable.error(error);
        });
    }

    /**
     * 返回一个对上游应用错误兜底的转换器
     *
     * @param defaultResult 默认降级结果
     * @param <M>           响应类型
     * @return 转换器
     */
    public static <M> ObservableTransformer<M, M> defaultErrorFallback(
            Observable<M> defaultResult) {
        // Every upstream given to this transformer gets its own onErrorResumeNext wrapper, and all
        // of them share the same default.
        return upstream -> applyErrorFallback(defaultResult, upstream);
    }
}
