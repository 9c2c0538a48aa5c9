package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class QueryValueFunction implements Function {
    public QueryValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a retrofit2.Response; null is passed on unchanged.
        return LiveHttpsUserService.parseWifiEnableUnchecked((retrofit2.Response) obj);
    }
}
