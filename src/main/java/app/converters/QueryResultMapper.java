package app.converters;

public final class QueryResultMapper implements kj.o_2 {
    public QueryResultMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a qx.x_2; null is passed on unchanged.
        return LiveHttpsUserService.parseSiteFamilyLimitUnchecked((qx.x_2) obj);
    }

    public QueryResultMapper(int i) {}
}
