/*
 * Casts its argument to SignalValue and returns LiBatterySignalService.castSignalItem for it;
 * other non-null types throw ClassCastException.
 */
package app.connector;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalConvertMapper implements Function {
    public SignalConvertMapper() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     */
    @Override
    public final Object apply(Object t) {
        return LiBatterySignalService.castSignalItem((SignalValue) t);
    }
}
