package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalDataQuery implements Function {

    public final CommunicationNetworkViewModel viewModel;

    public final String wifiName;

    public SignalDataQuery(CommunicationNetworkViewModel communicationNetworkViewModel, String str) {
        this.viewModel = communicationNetworkViewModel;
        this.wifiName = str;
    }

    @Override
    public final Object apply(Object obj) {
        CommunicationNetworkViewModel communicationNetworkViewModel = this.viewModel;
        String str = this.wifiName;
        // wifiInfo is read from the view model when apply runs, not at construction, so later
        // changes to it are used.
        return ((SignalService) obj).connectWifi(communicationNetworkViewModel.wifiInfo, str);
    }
}
