/*
 * Rx function that holds a signal list from its constructor; applied to a SignalService, it
 * returns queryDeviceSignals for that list.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class SignalListApplier implements Function {
    public final List signals;

    public SignalListApplier(List list) {
        this.signals = list;
    }

    @Override // Function
    public final Object apply(Object obj) {
        List listTemp;
        listTemp = this.signals;
        return ((SignalService) obj).queryDeviceSignals(listTemp);
    }
}
