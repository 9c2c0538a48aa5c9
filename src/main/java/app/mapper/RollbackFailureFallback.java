package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Input must be a Throwable; the result comes from upgradeRollbackFallback.
 */
public final class RollbackFailureFallback implements Function {

    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.upgradeRollbackFallback(th);
    }
}
