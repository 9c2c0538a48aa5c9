/*
 * Captures a SignalDefinition from the app.signal.model package. When applied to a DeviceApi, it
 * returns that API's getChargeHostSignalList result for the definition; inputs other than
 * DeviceApi throw ClassCastException.
 */
package app.viewmodel;

import app.device.DeviceApi;
import app.signal.model.SignalDefinition;

import io.reactivex.rxjava3.functions.Function;

public final class ServiceCallFunction implements Function {
    public final SignalDefinition definition;

    /**
     * 构造方法
     * @param definition definition
     */
    public ServiceCallFunction(SignalDefinition definition) {
        this.definition = definition;
    }

    @Override
    public Object apply(Object param) {
        SignalDefinition model = this.definition;
        return ((DeviceApi) param).getChargeHostSignalList(model);
    }
}
