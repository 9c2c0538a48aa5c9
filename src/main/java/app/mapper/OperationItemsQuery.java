package app.mapper;

import app.opensite.ResultSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.queryOperationItemsByUser; the input must be a ResultSource.
 */
public final class OperationItemsQuery implements Function {
    public OperationItemsQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryOperationItemsByUser((ResultSource) input);
    }
}
