package app.mapper;

import app.opensite.ResultSource;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.queryOperationItemsByUser; the input must be a ResultSource.
 */
public final class OperationItemsQuery implements ThrowingFunction {
    public OperationItemsQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.queryOperationItemsByUser((ResultSource) input);
    }

    public OperationItemsQuery(int i) {}
}
