package app.converters;

public final class ThrowableToResultFunction implements kj.o_2 {
    public ThrowableToResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a Throwable; the error reaches the handler as is.
        return LiveHttpsUserService.isSystemSupportFEOnErrorUnchecked((Throwable) obj);
    }

    public ThrowableToResultFunction(int i) {}
}
