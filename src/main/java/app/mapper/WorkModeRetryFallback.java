/*
 * Error-mapping Function that casts the input to Throwable and returns
 * PileSignalSettingViewModel.workModeErrorFallback for it.
 */
package app.mapper;

import io.reactivex.rxjava3.functions.Function;

public final class WorkModeRetryFallback implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.workModeErrorFallback(throwable);
    }
}
