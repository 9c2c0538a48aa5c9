package alarm;

import kj.o_2;

public final class ErrorThrowableMapper implements o_2 {
    public ErrorThrowableMapper() {}

    /**
     * Input must be a Throwable; the fallback value comes from ElvomexMonitorService.
     */
    @Override
    public final Object apply(Object throwable) throws Throwable {
        return ElvomexMonitorService.listFallbackOnError((Throwable) throwable);
    }

    public ErrorThrowableMapper(int i) {}
}
