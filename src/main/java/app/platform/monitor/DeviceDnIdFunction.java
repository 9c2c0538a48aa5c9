/*
 * Maps a ChargerDeviceBean to its dnId through getDnId, for use in stream or Optional mapping.
 */
package app.platform.monitor;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;

import java.util.function.Function;

public final class DeviceDnIdFunction implements Function {
    public DeviceDnIdFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((ChargerDeviceBean) obj).getDnId();
    }
}
