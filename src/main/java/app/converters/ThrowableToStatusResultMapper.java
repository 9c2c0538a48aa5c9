package app.converters;

import functions.ThrowingFunction;

public final class ThrowableToStatusResultMapper implements ThrowingFunction<Throwable, Object> {

    @Override
    public Object apply(Throwable throwable) {
        // Any throwable becomes the value from emptyResponseOnError, and apply declares no checked
        // exceptions.
        return LiveHttpsUserService.emptyResponseOnError(throwable);
    }
}
