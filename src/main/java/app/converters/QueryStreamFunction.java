package app.converters;

public final class QueryStreamFunction implements kj.o_2 {
    public QueryStreamFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a qx.x_2; null is passed on unchanged.
        return LiveHttpHelper.parseResponseBody((qx.x_2) obj);
    }

    public QueryStreamFunction(int i) {}
}
