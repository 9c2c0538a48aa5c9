package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class QueryStreamFunction implements Function {
    public QueryStreamFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a retrofit2.Response; null is passed on unchanged.
        return LiveHttpHelper.parseResponseBody((retrofit2.Response) obj);
    }
}
