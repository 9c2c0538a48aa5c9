/*
 * Adapts UnifyDataUtils.roundKpiCounter into a raw Consumer, and each accepted object must be a
 * DeviceKpiData or the cast throws.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.DeviceKpiData;

import java.util.function.Consumer;

/**
 * 将DeviceKpiData交给UnifyDataUtils处理
 */
public final class DeviceKpiConsumer2 implements Consumer {
    public DeviceKpiConsumer2() {}

    @Override
    public final void accept(Object obj) {
        UnifyDataUtils.roundKpiCounter((DeviceKpiData) obj);
    }
}
