package app.converters;

public final class QueryValueFunction implements kj.o_2 {
    public QueryValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a qx.x_2; null is passed on unchanged.
        return LiveHttpsUserService.parseWifiEnableUnchecked((qx.x_2) obj);
    }

    public QueryValueFunction(int i) {}
}
