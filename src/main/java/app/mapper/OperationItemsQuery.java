package app.mapper;

import app.opensite.ResultSource;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.queryOperationItemsByUser; the input must be a ResultSource.
 */
public final class OperationItemsQuery implements ThrowingFunction {
    public OperationItemsQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryOperationItemsByUser((ResultSource) input);
    }
}
