package app.mapper;

/**
 * Input must be a Throwable; the result comes from lockModeFallback.
 */
public final class LockModeFailureDefaultFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.lockModeFallback(throwable);
    }
}
