/*
 * Maps a DeviceInfo to its getDeviceType value as a java.util.function.Function; other input types
 * fail the cast.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.DeviceInfo;

import java.util.function.Function;

public final class DeviceTypeGetter implements Function {
    public DeviceTypeGetter() {}

    @Override
    public Object apply(Object t) {
        return ((DeviceInfo) t).getDeviceType();
    }
}
