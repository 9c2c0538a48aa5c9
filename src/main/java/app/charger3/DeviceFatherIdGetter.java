/*
 * Casts each input to Device and returns its father id; an input of any other type throws
 * ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceFatherIdGetter implements Function {
    public DeviceFatherIdGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((Device) obj).getDeviceFatherId();
    }
}
