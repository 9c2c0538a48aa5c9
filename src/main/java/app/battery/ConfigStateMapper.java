/*
 * RxJava mapping step that casts each emitted item to SignalService and returns what
 * LiBatteryViewModel.querySignalInfo yields for it.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class ConfigStateMapper implements Function {
    public ConfigStateMapper() {}

    @Override
    public final Object apply(Object o) throws Throwable {
        return LiBatteryViewModel.querySignalInfo((SignalService) o);
    }
}
