/*
 * Adds the energy-flow type name to an inherited signal key. The type starts null until setType
 * stores one.
 */
package com.velrotia.app.monitor.bean;

import com.velrotia.app.platform.signalmanager.SignalKey;

/**
 * 能量流图需要的信号：信号键（mocId、signalId）加上它在能量流中的类型名（如 battery_volt）。
 * 同一类型可配置多个信号，取第一个有效值。
 */
public class EnergySignalBean extends SignalKey {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
