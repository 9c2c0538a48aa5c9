package app.converters;

public final class ThrowableStreamFunction implements kj.o_2 {
    public ThrowableStreamFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Throwable; the error reaches getThrowableMessage as is.
        return LiveHttpHelper.getThrowableMessage((Throwable) obj);
    }

    public ThrowableStreamFunction(int i) {}
}
