package app.converters;

public final class ThrowableStatusFunction implements kj.o_2 {
    public ThrowableStatusFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a Throwable; the error reaches the handler as is.
        return LiveHttpsUserService.onSignalReadErrorUnchecked((Throwable) obj);
    }

    public ThrowableStatusFunction(int i) {}
}
