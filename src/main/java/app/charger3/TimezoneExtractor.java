/*
 * Function that returns getTimezone of a DeviceTimeBean; it accepts the type that
 * DeviceTimeExtractor produces.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;

import java.util.function.Function;

public final class TimezoneExtractor implements Function {
    public TimezoneExtractor() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((DeviceTimeBean) obj).getTimezone();
    }
}
