/*
 * Consumer that sets the Device given at construction onto each ChargeHostSignalInfo it receives,
 * changing that object in place.
 */
package app.viewmodel;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Consumer;

public final class DeviceBinderConsumer implements Consumer {
    /**
     * The same Device instance is set on every accepted item; nothing is copied per item.
     */
    public final Device device;

    public DeviceBinderConsumer(Device device) {
        this.device = device;
    }

    @Override
    public final void accept(Object obj) {
        ((ChargeHostSignalInfo) obj).setDevice(this.device);
    }
}
