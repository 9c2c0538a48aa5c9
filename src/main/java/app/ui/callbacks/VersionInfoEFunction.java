/*
 * Raw RxJava3 Function that casts its argument to SignalService and returns
 * VersionInfoActivity.wrapSignalObservable of it; any other argument type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.profile.ui.VersionInfoActivity;

import io.reactivex.rxjava3.functions.Function;

/**
 * Throwing function wrapper for VersionInfoActivity::wrapSignalObservable.
 */
public final class VersionInfoEFunction implements Function {
    @Override
    public Object apply(Object signalService) {
        return VersionInfoActivity.wrapSignalObservable((SignalService) signalService);
    }
}
