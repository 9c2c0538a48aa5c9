package chargehost;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 按设备类型id筛选设备，保持原顺序
 */
public final class DeviceTypeFilter {
    public DeviceTypeFilter() {
    }

    /**
     * 筛选一种设备类型的设备
     *
     * @param devices 设备
     * @param deviceTypeId 设备类型id
     * @return 该类型的设备
     */
    public List<Device> filterByType(List<Device> devices, String deviceTypeId) {
        return filterByTypes(devices, Collections.singletonList(deviceTypeId));
    }

    /**
     * 筛选几种设备类型的设备
     *
     * @param devices 设备
     * @param deviceTypeIds 设备类型id
     * @return 这些类型的设备
     */
    public List<Device> filterByTypes(List<Device> devices, List<String> deviceTypeIds) {
        return devices.stream()
            .filter(device -> deviceTypeIds.stream().anyMatch(id -> id != null && id.equalsIgnoreCase(device.getDeviceTypeId())))
            .collect(Collectors.toList());
    }
}
