package app.mapper;

/**
 * Input must be a Throwable; the result comes from refreshCurrentDeviceFallback.
 */
public final class RefreshDeviceFailureFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.refreshCurrentDeviceFallback(throwable);
    }
}
