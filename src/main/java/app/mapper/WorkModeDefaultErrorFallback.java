package app.mapper;

/**
 * Input must be a Throwable; the result comes from workModeFallback.
 */
public final class WorkModeDefaultErrorFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.workModeFallback(throwable);
    }
}
