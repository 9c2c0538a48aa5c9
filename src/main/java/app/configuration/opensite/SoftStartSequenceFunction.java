/*
 * RxJava Function that casts its input to DeviceApi and returns that device's charge host signal
 * for DC_SCC_SYS_SIG_SET_SOFT_START_SEQUENCE, suited to map operators.
 */
package app.configuration.opensite;

import app.device.DeviceApi;
import app.signal.model.SignalDefinition;

import io.reactivex.rxjava3.functions.Function;

/**
 * Reads the soft-start sequence signal from a DeviceApi.
 */
public final class SoftStartSequenceFunction implements Function {
    public SoftStartSequenceFunction() {}

    @Override
    public final Object apply(Object o) {
        return ((DeviceApi) o).getChargeHostSignal(SignalDefinition.DC_SCC_SYS_SIG_SET_SOFT_START_SEQUENCE);
    }
}
