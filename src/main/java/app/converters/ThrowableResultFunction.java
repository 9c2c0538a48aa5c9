package app.converters;

public final class ThrowableResultFunction implements kj.o_2 {
    public ThrowableResultFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Throwable; the error reaches emptyKpiMap as is.
        return LiveHttpPlatformService.emptyKpiMap((Throwable) obj);
    }

    public ThrowableResultFunction(int i) {}
}
