package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorThrowableMapper implements Function {
    public ErrorThrowableMapper() {}

    /**
     * Input must be a Throwable; the fallback value comes from ElvomexMonitorService.
     */
    @Override
    public final Object apply(Object throwable) throws Throwable {
        return ElvomexMonitorService.listFallbackOnError((Throwable) throwable);
    }
}
