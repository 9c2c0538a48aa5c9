/*
 * Identity mapper passed to Collectors.toMap as the value function in
 * LiBatteryMonitorData.getSignalValueMap; it returns each SignalValue unchanged through
 * keepSignal.
 */
package com.velrotia.app.monitor.bean;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * 信号值映射方法, 保持原有值不变
 */
final class SignalValueFunction implements Function<SignalValue, SignalValue> {
    /**
     * 保持不变
     *
     * @param signalValue 信号值
     * @return 不修改的信号值
     */
    @Override
    public SignalValue apply(SignalValue signalValue) {
        return LiBatteryMonitorData.keepSignal(signalValue);
    }
}
