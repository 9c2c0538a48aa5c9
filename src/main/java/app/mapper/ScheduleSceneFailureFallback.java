package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Input must be a Throwable; the result comes from scheduleSceneFallback.
 */
public final class ScheduleSceneFailureFallback implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        return PileSignalSettingViewModel.scheduleSceneFallback(throwable);
    }
}
