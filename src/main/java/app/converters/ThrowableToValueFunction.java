package app.converters;

public final class ThrowableToValueFunction implements kj.o_2 {
    public ThrowableToValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a Throwable; the error reaches defaultValueOnError as is.
        return LiveHttpConfigService.defaultValueOnError((Throwable) obj);
    }

    public ThrowableToValueFunction(int i) {}
}
