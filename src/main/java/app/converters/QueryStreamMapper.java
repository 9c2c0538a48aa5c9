package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class QueryStreamMapper implements Function {
    public QueryStreamMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a retrofit2.Response; null is passed on unchanged.
        return LiveHttpPlatformService.parsePlatformVersionV2((retrofit2.Response) obj);
    }
}
