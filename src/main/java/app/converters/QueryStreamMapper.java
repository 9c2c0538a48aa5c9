package app.converters;

public final class QueryStreamMapper implements kj.o_2 {
    public QueryStreamMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a retrofit2.Response; null is passed on unchanged.
        return LiveHttpPlatformService.parsePlatformVersionV2((retrofit2.Response) obj);
    }

    public QueryStreamMapper(int i) {}
}
