package app.viewmodel;

import app.device.DeviceApi;
import app.signal.model.SignalDefinition;

import kj.o_2;

/**
 * Captures an app.signal.model SignalDefinition, not the platform type of the same name, and
 * passes it to DeviceApi.queryByDefinition.
 */
public final class ServiceCallFunction implements o_2 {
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
