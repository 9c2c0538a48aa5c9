package app.viewmodel;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import com.velrotia.app.platform.signalmanager.SignalService;

/**
 * Captures the device type and signal list so a SignalService can be flat-mapped into a
 * save (CommonSettingViewModel.querySignalList).
 */
public final class SignalListRequest implements Function {
    private final int signalType;
    private final List signalList;

    public SignalListRequest(int signalType, List signalList) {
        this.signalType = signalType;
        this.signalList = signalList;
    }

    @Override
    public final Object apply(Object service) {
        return CommonSettingViewModel.querySignalList(this.signalType, this.signalList, (SignalService) service);
    }
}
