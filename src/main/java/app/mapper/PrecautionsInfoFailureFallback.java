package app.mapper;

/**
 * Input must be a Throwable; the result comes from precautionsInfoFallback.
 */
public final class PrecautionsInfoFailureFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.precautionsInfoFallback(th);
    }
}
