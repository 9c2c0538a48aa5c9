/*
 * Takes the payload out of a BaseResponse and casts it to DeviceTimeBean.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class DeviceTimeExtractor implements Function {
    public DeviceTimeExtractor() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A payload of another type throws ClassCastException, and a null payload is returned as
        // null.
        return (DeviceTimeBean) ((BaseResponse) obj).getData();
    }
}
