package alarm;

import kj.o_2;

/**
 * Throwable mapper
 */
public final class DeviceErrorFallback implements o_2 {
    public DeviceErrorFallback() {}

    public DeviceErrorFallback(int i) {}

    /**
     * Input is cast to Throwable and passed to ElvomexMonitorService.emptyListFallbackOnError.
     */
    @Override
    public Object apply(Object throwable) throws Throwable {
        return ElvomexMonitorService.emptyListFallbackOnError((Throwable) throwable);
    }
}
