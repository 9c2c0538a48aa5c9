package app.converters;

public final class ThrowableValueFunction implements kj.o_2 {
    public ThrowableValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a Throwable; the error reaches the handler as is.
        return LiveHttpsUserService.onClearUserStateErrorUnchecked((Throwable) obj);
    }

    public ThrowableValueFunction(int i) {}
}
