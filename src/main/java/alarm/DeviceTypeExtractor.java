/*
 * A java.util.function mapper that returns getDeviceType() of a CommissioningDevConfigBean; any
 * other argument throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.CommissioningDevConfigBean;

import java.util.function.Function;

public final class DeviceTypeExtractor implements Function {
    public DeviceTypeExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((CommissioningDevConfigBean) obj).getDeviceType();
    }
}
