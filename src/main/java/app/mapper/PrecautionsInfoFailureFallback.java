package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Input must be a Throwable; the result comes from precautionsInfoFallback.
 */
public final class PrecautionsInfoFailureFallback implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.precautionsInfoFallback(th);
    }
}
