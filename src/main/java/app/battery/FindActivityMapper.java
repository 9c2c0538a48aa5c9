package app.battery;

import app.usermanager.api.UserApi;

import com.velrotia.app.monitor.libattery.LiBatteryFindActivity;

import function.ThrowingFunction;

/**
 * Adapts requestClientConfigUnchecked; the input must be a UserApi or the cast fails.
 */
public final class FindActivityMapper implements ThrowingFunction {
    public FindActivityMapper() {}

    @Override
    public final Object apply(Object o) {
        return LiBatteryFindActivity.requestClientConfigUnchecked((UserApi) o);
    }

    public FindActivityMapper(int i) {}
}
