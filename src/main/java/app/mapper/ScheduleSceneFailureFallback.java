package app.mapper;

/**
 * Input must be a Throwable; the result comes from scheduleSceneFallback.
 */
public final class ScheduleSceneFailureFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.scheduleSceneFallback(throwable);
    }
}
