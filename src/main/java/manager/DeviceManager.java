package manager;

import com.velrotia.app.platform.monitormanager.Device;

/**
 * Holds the device that the monitor home page picked as its current target.
 */
public final class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private volatile Device device;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
