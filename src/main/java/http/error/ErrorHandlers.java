/*
 * Turns errors from RxJava Observables into errors the UI layer can show. `applyErrorHandler` and
 * the two `errorTransformer` variants attach a `UiErrorMapper` through `onErrorResumeNext`, which
 * sends every upstream error to `buildErrorObservable`. That method first normalizes the error
 * with `HttpExceptionUtils.handleError`. An `HttpErrorThrowable` becomes a `UIObserverThrowable`,
 * either from the optional mapper or built from the error's fields. Anything else is re-emitted
 * unchanged. The stream's values pass through untouched; only the error path is rewritten.
 */
package http.error;

import com.velrotia.app.base.base.observer.UIObserverThrowable;
import com.velrotia.app.base.util.Kits;
import com.velrotia.http.api.bean.HttpErrorThrowable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.util.function.Function;

/**
 * 错误异常处理 扩展适配服务器接口
 */
public class ErrorHandlers {
    /**
     * 错误异常处理。
     *
     * @param source 源
     * @param mapper 映射
     * @return {@link ObservableSource}
     */
    public static <M> ObservableSource<M> applyErrorHandler(Function<HttpErrorThrowable, UIObserverThrowable> mapper, Observable<M> source) {
        // Values pass through unchanged; only an error switches to the Observable built by
        // `buildErrorObservable`.
        return source.onErrorResumeNext(new UiErrorMapper(mapper));
    }

    /**
     * toErrorObservable
     *
     * @param mapper 映射
     * @return Observable
     */
    public static <T> ObservableSource<T> toErrorObservable(Function<HttpErrorThrowable, UIObserverThrowable> mapper, Throwable throwable) {
        return buildErrorObservable(throwable, mapper);
    }

    /**
     * toErrorObservableOrThrow
     *
     * @param mapper 映射
     * @return Observable
     */
    public static <T> ObservableSource<T> toErrorObservableOrThrow(Function<HttpErrorThrowable, UIObserverThrowable> mapper, Throwable throwable) throws Throwable {
        return buildErrorObservable(throwable, mapper);
    }

    public static <M> Observable<M> buildErrorObservable(Throwable throwable, Function<HttpErrorThrowable, UIObserverThrowable> mapper) {
        Throwable handleThrowable = HttpExceptionUtils.handleError(throwable);
        if (handleThrowable instanceof HttpErrorThrowable) {
            HttpErrorThrowable errorThrowable = (HttpErrorThrowable) handleThrowable;
            String errorCode;
            String errorMsg;
            // A non-empty exception id takes priority as the code, paired with an empty message.
            // Without one, the code and message fields of the error are used.
            if (!Kits.isEmptySting(errorThrowable.getExceptionId())) {
                errorCode = errorThrowable.getExceptionId();
                errorMsg = "";
            } else {
                errorCode = errorThrowable.getCode();
                errorMsg = errorThrowable.getMessage();
            }
            // A null mapper, or a mapper that returns null, falls back to the default
            // `UIObserverThrowable`, which keeps the HTTP error as its cause.
            UIObserverThrowable uiObserverThrowable = mapper == null ? null : mapper.apply(errorThrowable);
            return Observable.error(uiObserverThrowable == null
                ? new UIObserverThrowable(errorCode, errorMsg, errorThrowable) : uiObserverThrowable);
        }
        // Errors that are not `HttpErrorThrowable`, such as a certificate cause returned by
        // `handleError`, are re-emitted as they are.
        return Observable.error(handleThrowable);
    }

    /**
     * 返回方法的错误转换器。
     *
     * @return {@link ObservableTransformer}
     */
    public static <M> ObservableTransformer<M, M> errorTransformer() {
        // With no mapper, every HTTP error gets the default `UIObserverThrowable` built in
        // `buildErrorObservable`.
        return source -> applyErrorHandler(null, source);
    }

    /**
     * 错误处理
     *
     * @param mapper uiError处理
     */
    public static <M> ObservableTransformer<M, M> errorTransformer(Function<HttpErrorThrowable, UIObserverThrowable> mapper) {
        return source -> applyErrorHandler(mapper, source);
    }
}
