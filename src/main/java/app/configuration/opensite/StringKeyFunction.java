package app.configuration.opensite;

import app.device.DeviceApi;

import functions.ThrowingFunction;

public final class StringKeyFunction implements ThrowingFunction {
    /**
     * Fixed at construction and used for every apply call.
     */
    public final String key;

    public StringKeyFunction(String key) {
        this.key = key;
    }

    /**
     * The argument must be a DeviceApi; any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getAlarmLevelRuleById(this.key);
    }
}
