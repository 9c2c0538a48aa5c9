package app.converters;

public final class QueryStreamMapper implements kj.o_2 {
    public QueryStreamMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a qx.x_2; null is passed on unchanged.
        return LiveHttpPlatformService.parsePlatformVersionV2((qx.x_2) obj);
    }

    public QueryStreamMapper(int i) {}
}
