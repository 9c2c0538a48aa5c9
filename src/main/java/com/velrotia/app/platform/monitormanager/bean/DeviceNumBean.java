/*
 * Counts devices by their parsed status into two maps from status to a count string: one for the
 * list before filtering, one for after. statisticsDeviceNumber fills either map, and for an empty
 * after-list it sets the selected statuses to "0". setAfterFilterNumber adds to the after map
 * only. Nothing here removes entries, so counts add up across calls. After counting, noneSelected
 * fills in missing status tabs in the after map with "0".
 */
package com.velrotia.app.platform.monitormanager.bean;

import android.text.TextUtils;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.DeviceFilterTypeBean;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.log.AppLogger;

/**
 * 设备数量统计类
 *
 */
public class DeviceNumBean {
    private static final String DEFAULT_STR_VALUE = "0";

    private static final int DEFAULT_VALUE = 0;

    private static final String TAG = "DeviceNumBean";

    private static final String ADD_ONE = "1";

    private static final String DEVICE_STATUS_GUN = "gun";

    private static final int GUN_SMALL_TAB_SIZE = 6;

    private static final int OTHER_SMALL_TAB_SIZE = 2;

    private List<Device> deviceList = new ArrayList<>();

    private HashMap<Integer, String> beforeFilterDeviceNumMap = new HashMap<>();

    private HashMap<Integer, String> afterFilterDeviceNumMap = new HashMap<>();

    /**
     * Splits the filter's comma-separated statuses and sets each one to "0". For example, "1,3"
     * sets keys 1 and 3 to "0" and leaves other keys as they were. Each piece goes through
     * Kits.parseInt with DEFAULT_VALUE as the fallback.
     */
    private void clearAfterNumMapData(DeviceFilterTypeBean deviceFilterBean) {
        String[] deviceType = deviceFilterBean.getDeviceStatus().split(",");
        for (int i = 0; i < deviceType.length; i++) {
            afterFilterDeviceNumMap.put(Kits.parseInt(deviceType[i], DEFAULT_VALUE), DEFAULT_STR_VALUE);
        }
    }

    /**
     * Runs only when the filter has no status chosen. Adds "0" for statuses 0 to 5 when deviceType
     * is "gun" in any letter case, otherwise for 0 and 1, and never overwrites an existing count.
     * For example, for gun, {2:"3"} becomes keys 0 to 5 with only key 2 holding "3".
     */
    private void noneSelected(String deviceType, DeviceFilterTypeBean deviceFilterBean) {
        if (!TextUtils.isEmpty(deviceFilterBean.getDeviceStatus())) {
            return;
        }
        if (DEVICE_STATUS_GUN.equalsIgnoreCase(deviceType)) {
            for (int status = 0; status < GUN_SMALL_TAB_SIZE; status++) {
                if (!afterFilterDeviceNumMap.containsKey(status)) {
                    afterFilterDeviceNumMap.put(status, DEFAULT_STR_VALUE);
                }
            }
        } else {
            for (int status = 0; status < OTHER_SMALL_TAB_SIZE; status++) {
                if (!afterFilterDeviceNumMap.containsKey(status)) {
                    afterFilterDeviceNumMap.put(status, DEFAULT_STR_VALUE);
                }
            }
        }
    }

    /**
     * AfterFilterDeviceNumMap
     *
     * @return the value of afterFilterDeviceNumMap
     */
    public HashMap<Integer, String> getAfterFilterDeviceNumMap() {
        // Returns the map object itself, so a caller's changes to it alter this object's counts.
        return afterFilterDeviceNumMap;
    }

    /**
     * 筛选前设备数量数据 key:状态值，value:数量
     *
     * @return the value of beforeFilterDeviceNumMap
     */
    public HashMap<Integer, String> getBeforeFilterDeviceNumMap() {
        return beforeFilterDeviceNumMap;
    }

    /**
     * deviceList
     *
     * @return the value of deviceList
     */
    public List<Device> getDeviceList() {
        return deviceList;
    }

    /**
     * 筛选后设备数量数据 key:状态值，value:数量
     *
     * @param deviceType     设备类型
     * @param filterDeviceList 筛选后的设备列表
     */
    public void setAfterFilterNumber(String deviceType, List<Device> filterDeviceList) {
        if (CollectionUtil.isEmpty(filterDeviceList)) {
            AppLogger.info(TAG, "setAfterFilterNumber , deviceList is empty");
            return;
        }
        if (TextUtils.isEmpty(deviceType)) {
            AppLogger.info(TAG, "setAfterFilterNumber , deviceType is empty");
            return;
        }
        for (int i = 0; i < filterDeviceList.size(); i++) {
            Device device = filterDeviceList.get(i);
            Integer status = Kits.parseInt(device.getStatusEnum(), DEFAULT_VALUE);
            // Same step as the after branch of statisticsDeviceNumber, but nothing is filled in or
            // set to zero afterwards.
            String currentCount = Kits.add(afterFilterDeviceNumMap.getOrDefault(status, DEFAULT_STR_VALUE), ADD_ONE);
            afterFilterDeviceNumMap.put(status, currentCount);
        }
    }

    /**
     * deviceList
     *
     * @param deviceList deviceList
     */
    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * 设备数量统计
     *
     * @param deviceType       设备类型
     * @param deviceList        当前deviceList
     * @param deviceFilterBean 过滤的类型
     * @param isFilterBefore   筛选前还是筛选后
     */
    public void statisticsDeviceNumber(String deviceType, List<Device> deviceList, DeviceFilterTypeBean deviceFilterBean,
            boolean isFilterBefore) {
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.info(TAG, "statisticsDeviceNumber , deviceList is empty");
            // 非筛选前并且为空时，已选类型数量都置为0
            if (!isFilterBefore) {
                // Runs before the deviceType check, so this reset also happens when deviceType is
                // empty. deviceFilterBean and its status string must be non-null here, or split
                // throws.
                clearAfterNumMapData(deviceFilterBean);
            }
            return;
        }
        if (TextUtils.isEmpty(deviceType)) {
            AppLogger.info(TAG, "statisticsDeviceNumber , deviceType is empty");
            return;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            Device device = deviceList.get(i);
            // For a status not yet seen, getOrDefault supplies "0". That value is passed with
            // ADD_ONE to Kits.add, and the result replaces the stored count.
            Integer status = Kits.parseInt(device.getStatusEnum(), DEFAULT_VALUE);
            if (isFilterBefore) {
                String currentCount = Kits.add(beforeFilterDeviceNumMap.getOrDefault(status, DEFAULT_STR_VALUE), ADD_ONE);
                beforeFilterDeviceNumMap.put(status, currentCount);
            } else {
                String currentCount = Kits.add(afterFilterDeviceNumMap.getOrDefault(status, DEFAULT_STR_VALUE), ADD_ONE);
                afterFilterDeviceNumMap.put(status, currentCount);
            }
        }
        // Reached in both modes, so a before-filter count also fills in the after map.
        noneSelected(deviceType, deviceFilterBean);
    }
}
