package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function {
    public ThrowableMapper() {}

    /**
     * Input must be a Throwable; the result comes from onRequestError.
     */
    @Override
    public final Object apply(Object t)
    {
        return ElvomexUserService.onRequestError((Throwable) t);
    }
}
