/*
 * An RxJava function used by `onErrorResumeNext`. It turns each upstream error into an error
 * Observable via `ErrorHandlers.buildErrorObservable`, using the stored mapper, which may be null.
 */
package http.error;

import com.velrotia.app.base.base.observer.UIObserverThrowable;
import com.velrotia.http.api.bean.HttpErrorThrowable;

import java.util.function.Function;

public final class UiErrorMapper implements io.reactivex.rxjava3.functions.Function {
    public final Function<HttpErrorThrowable, UIObserverThrowable> mapper;

    public UiErrorMapper(Function<HttpErrorThrowable, UIObserverThrowable> mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        return ErrorHandlers.buildErrorObservable((Throwable) obj, this.mapper);
    }
}
