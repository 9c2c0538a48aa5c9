package com.velrotia.app.monitor.bean;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.List;
import java.util.Map;

/**
 * 运行信息返回数据
 */
public class MonitorDataWithValue {
    /**
     * Held by reference and null until set.
     */
    private List<MonitorData> filterMonitorData;

    /**
     * key - 信号唯一key
     */
    private Map<String, SignalValue> monitorDataValue;

    /**
     * get FilterMonitorData
     *
     * @return value
     */
    public List<MonitorData> getFilterMonitorData() {
        return filterMonitorData;
    }

    /**
     * get MonitorDataValue
     *
     * @return value
     */
    public Map<String, SignalValue> getMonitorDataValue() {
        // Returned as-is, null until setMonitorDataValue is called.
        return monitorDataValue;
    }

    /**
     * set FilterMonitorData
     *
     * @param filterMonitorData param
     */
    public void setFilterMonitorData(List<MonitorData> filterMonitorData) {
        this.filterMonitorData = filterMonitorData;
    }

    /**
     * set MonitorDataValue
     *
     * @param monitorDataValue param
     */
    public void setMonitorDataValue(Map<String, SignalValue> monitorDataValue) {
        // Stored by reference, so later changes to the caller's map show through.
        this.monitorDataValue = monitorDataValue;
    }
}
