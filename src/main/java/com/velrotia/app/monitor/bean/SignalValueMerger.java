package com.velrotia.app.monitor.bean;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.BinaryOperator;

/**
 * 信号合并方法, 保持第一个信号不变
 */
final class SignalValueMerger implements BinaryOperator<SignalValue> {
    /**
     * 保持第一个信号值不变
     *
     * @param signalValue1 第一个信号值
     * @param signalValue2 第二个信号值
     * @return 第一个信号值
     */
    @Override
    public SignalValue apply(SignalValue signalValue1, SignalValue signalValue2) {
        // toMap calls this on duplicate keys. Returning the first keeps the earliest list entry
        // and avoids the IllegalStateException toMap throws when no merger is given.
        return LiBatteryMonitorData.keepFirstSignal(signalValue1, signalValue2);
    }
}
