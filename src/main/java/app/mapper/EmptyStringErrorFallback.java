/*
 * Error-mapping Function that casts the input to Throwable and returns
 * PileSignalSettingViewModel.handleEmptyStringError for it.
 */
package app.mapper;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyStringErrorFallback implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.handleEmptyStringError(th);
    }
}
