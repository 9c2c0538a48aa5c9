/*
 * Wraps one device of a device tree for a checkable list. Type and device are fixed when it is
 * built, and only the checked flag, which starts false, changes afterwards.
 */
package com.velrotia.app.monitor.bean;

import com.velrotia.app.platform.monitormanager.Device;

/**
 * 设备树中的一项：类型（0 父设备本身，1 子设备）、设备与是否选中；显示内容为设备名称
 */
public class DeviceSectionItemWrapper {
    private final int type;

    private final Device device;

    private boolean isChecked;

    public DeviceSectionItemWrapper(int type, Device device) {
        this.type = type;
        this.device = device;
    }

    public int getType() {
        return type;
    }

    public Device getDevice() {
        return device;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    /**
     * Returns null rather than an empty string when the item was built without a device, so
     * whatever shows this text must accept null.
     */
    public String getContent() {
        return device == null ? null : device.getDeviceName();
    }
}
