package app.converters;

public final class ThrowableQueryFunction implements kj.o_2 {
    public ThrowableQueryFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Throwable; the error reaches buildErrorResponse as is.
        return LiveHttpSignalService.buildErrorResponse((Throwable) obj);
    }

    public ThrowableQueryFunction(int i) {}
}
