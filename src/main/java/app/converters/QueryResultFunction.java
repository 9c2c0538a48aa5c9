package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class QueryResultFunction implements Function {
    public QueryResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a retrofit2.Response; null is passed on unchanged.
        return LiveHttpFileManager.parseDownloadResponse((retrofit2.Response) obj);
    }
}
