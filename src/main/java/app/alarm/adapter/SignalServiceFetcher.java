package app.alarm.adapter;

import app.modbus.ModbusServiceConnector;

import io.reactivex.rxjava3.functions.Function;

/**
 * Gets the signal service from a service connector.
 */
public final class SignalServiceFetcher implements Function {
    public SignalServiceFetcher() {}

    /**
     * The input must be a ModbusServiceConnector. Any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object connector) {
        return UserPasswordService.fetchSignalService((ModbusServiceConnector) connector);
    }
}
