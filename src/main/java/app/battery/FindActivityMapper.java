/*
 * RxJava mapping step that casts the emitted item to UserApi and returns the value of
 * LiBatteryFindActivity.requestClientConfigUnchecked for it.
 */
package app.battery;

import app.usermanager.api.UserApi;

import com.velrotia.app.monitor.libattery.LiBatteryFindActivity;

import io.reactivex.rxjava3.functions.Function;

public final class FindActivityMapper implements Function {
    public FindActivityMapper() {}

    @Override
    public final Object apply(Object o) {
        return LiBatteryFindActivity.requestClientConfigUnchecked((UserApi) o);
    }
}
