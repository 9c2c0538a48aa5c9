/*
 * Keeps device lists under string keys for a step screen; putDevices replaces any list already
 * stored under the same key, and clearDevices empties the whole map.
 */
package app.configcheck;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.views.step.StepViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceMapViewModel extends StepViewModel {
    public final Map<String, List<Device>> devicesByKey = new HashMap<>();

    public void clearDevices() {
        devicesByKey.clear();
    }

    public void putDevices(List<Device> list, String key) {
        devicesByKey.put(key, list);
    }
}
