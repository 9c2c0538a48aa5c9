package app.converters;

public final class QueryResultMapper implements kj.o_2 {
    public QueryResultMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a retrofit2.Response; null is passed on unchanged.
        return LiveHttpsUserService.parseSiteFamilyLimitUnchecked((retrofit2.Response) obj);
    }

    public QueryResultMapper(int i) {}
}
