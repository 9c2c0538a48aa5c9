package app.mapper;

/**
 * Input must be a Throwable; the result comes from handleWorkModeRetryFallback.
 */
public final class WorkModeRetryFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.workModeErrorFallback(throwable);
    }
}
