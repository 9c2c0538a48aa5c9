package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyResponseErrorConverter implements Function {
    public EmptyResponseErrorConverter() {}

    /**
     * Replaces a failure with whatever onRequestError returns for that throwable.
     */
    @Override
    public Object apply(Object t) {
        return ElvomexUserService.onRequestError((Throwable) t);
    }
}
