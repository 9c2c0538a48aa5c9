/*
 * Bundles the signal type information with the power and battery signal-id maps in one holder
 * whose references are set once by the constructor.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 验收报告要导出的信号：设备上报的信号类型信息，以及从中取出的功率和电池部件的信号id（设备id到信号id列表）
 */
public class KpiSigInfoList {
    private final ArrayList<Map<String, ArrayList<String>>> signalTypeInfo;
    private final Map<String, List<String>> powerKeySigMap;
    private final Map<String, List<String>> batteryKeySigMap;

    /**
     * Stores the three references without copying or null checks, so the getters return the very
     * collections passed in and later changes to them show through.
     */
    public KpiSigInfoList(ArrayList<Map<String, ArrayList<String>>> signalTypeInfo,
        Map<String, List<String>> powerKeySigMap, Map<String, List<String>> batteryKeySigMap) {
        this.signalTypeInfo = signalTypeInfo;
        this.powerKeySigMap = powerKeySigMap;
        this.batteryKeySigMap = batteryKeySigMap;
    }

    public ArrayList<Map<String, ArrayList<String>>> getSignalTypeInfo() {
        return signalTypeInfo;
    }

    public Map<String, List<String>> getPowerKeySigMap() {
        return powerKeySigMap;
    }

    public Map<String, List<String>> getBatteryKeySigMap() {
        return batteryKeySigMap;
    }
}
