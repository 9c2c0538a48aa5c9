/*
 * RxJava Function that holds a fixed key and, for each DeviceApi input, returns
 * getAlarmLevelRuleById called with that key.
 */
package app.configuration.opensite;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class StringKeyFunction implements Function {
    public final String key;

    public StringKeyFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getAlarmLevelRuleById(this.key);
    }
}
