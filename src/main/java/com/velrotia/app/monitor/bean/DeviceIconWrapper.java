/*
 * Pairs a Device with a drawable resource id so that both travel together as one mutable value.
 * The nested Mapping links a device type id string to an icon resource name, which is a string,
 * unlike the int id the outer class stores.
 */
package com.velrotia.app.monitor.bean;

import androidx.annotation.DrawableRes;

import com.velrotia.app.platform.monitormanager.Device;

/**
 * 包装了[Device]对象和它的图标资源id的数据类
 */
public class DeviceIconWrapper {
    /**
     * 图标资源
     */
    @DrawableRes
    private int iconResId;
    /**
     * 设备
     */
    private Device device;

    /**
     * 构造
     *
     * @param iconResId 图标资源
     * @param device    设备
     */
    public DeviceIconWrapper(@DrawableRes int iconResId, Device device) {
        this.iconResId = iconResId;
        this.device = device;
    }

    /**
     * 获取设备
     */
    public Device getDevice() {
        return this.device;
    }

    /**
     * 获取图标资源id
     */
    @DrawableRes
    public int getIconResId() {
        return this.iconResId;
    }

    /**
     * 设置设备
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * 设置图标资源id
     */
    public void setIconResId(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * 将设备类型id映射到对应的图标资源名称的数据类
     */
    public static class Mapping {
        /**
         * 设备类型id
         */
        private String devTypeId;
        /**
         * 资源名称
         */
        private String iconResName;

        /**
         * 获取设备类型id
         */
        public String getDevTypeId() {
            // Mapping has no constructor arguments or setters in this class, so both getters
            // return null for an instance made with new Mapping().
            return this.devTypeId;
        }

        /**
         * 获取资源名称
         */
        public String getIconResName() {
            return this.iconResName;
        }
    }
}
