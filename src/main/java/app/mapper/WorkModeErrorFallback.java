package app.mapper;

/**
 * Input must be a Throwable; the result comes from workModeErrorFallback.
 */
public final class WorkModeErrorFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.workModeErrorFallback(throwable);
    }
}
