package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorConverter implements Function {
    public ErrorConverter() {}

    /**
     * Replaces a failure with whatever onUpdateUserError returns for that throwable.
     */
    @Override
    public Object apply(Object t) throws Throwable {
        return ElvomexUserService.onUpdateUserError((Throwable) t);
    }
}
