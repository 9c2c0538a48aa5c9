package alarm;

import io.reactivex.rxjava3.functions.Function;

/**
 * Throwable mapper
 */
public final class DeviceErrorFallback implements Function {
    public DeviceErrorFallback() {}

    /**
     * Input is cast to Throwable and passed to ElvomexMonitorService.emptyListFallbackOnError.
     */
    @Override
    public Object apply(Object throwable) throws Throwable {
        return ElvomexMonitorService.emptyListFallbackOnError((Throwable) throwable);
    }
}
