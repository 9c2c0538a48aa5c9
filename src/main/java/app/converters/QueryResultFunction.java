package app.converters;

public final class QueryResultFunction implements kj.o_2 {
    public QueryResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a qx.x_2; null is passed on unchanged.
        return LiveHttpFileManager.parseDownloadResponse((qx.x_2) obj);
    }

    public QueryResultFunction(int i) {}
}
