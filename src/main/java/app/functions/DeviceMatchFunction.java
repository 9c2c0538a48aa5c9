/*
 * Binds a MonitorHomeViewModel and a list, so that each Device passing through apply becomes that
 * view model's requestU32SignalValue call with the device, the list and the fixed number 4145.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceMatchFunction implements Function {
    public final MonitorHomeViewModel viewModel;
    public final List list;

    public DeviceMatchFunction(MonitorHomeViewModel viewModel, List list) {
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        return this.viewModel.requestU32SignalValue((Device) obj, this.list, 4145);
    }
}
