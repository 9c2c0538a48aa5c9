/*
 * RxJava Function that, applied to a SignalService, starts a Wi-Fi connection using the view
 * model's wifiInfo and the string captured at construction, and returns that call's result.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;
import io.reactivex.rxjava3.functions.Function;

public final class DeviceSignalQueryFunction implements Function {
    public final ConnectWlanSettingViewModel viewModel;
    public final String value;

    public DeviceSignalQueryFunction(ConnectWlanSettingViewModel viewModel, String value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        // wifiInfo is read from the view model when apply runs, not when this function is built,
        // so the connection uses whatever value it holds at that moment.
        ConnectWlanSettingViewModel connectWlanSettingViewModel = this.viewModel;
        return ((SignalService) obj).connectWifi(connectWlanSettingViewModel.wifiInfo, this.value);
    }
}
