/*
 * Lets an RxJava flatMap call setDeviceValue with a captured key and value on the
 * BusinessPlatformApi it receives.
 */
package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * 调用 BusinessPlatformApi 的 setDeviceValue
 */
public final class KeyValueMapper implements Function {
    public final String key;
    public final String value;

    public KeyValueMapper(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object apply(Object service) {
        String key = this.key;
        String value = this.value;
        return ((BusinessPlatformApi) service).setDeviceValue(key, value);
    }
}
