package app.mapper;

/**
 * Input must be a Throwable; the result comes from handleLockModeGenericFailure.
 */
public final class LockModeGenericFailureFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.lockModeFallback(th);
    }
}
