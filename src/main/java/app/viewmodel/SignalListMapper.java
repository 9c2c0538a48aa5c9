/*
 * apply casts its argument to SignalService, so any other input fails with ClassCastException, and
 * delegates to a static UnitedSettingViewModel method.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a SignalService to the result of UnitedSettingViewModel.queryChargingStatus.
 */
public final class SignalListMapper implements Function {
    public SignalListMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UnitedSettingViewModel.queryChargingStatus((SignalService) obj);
    }
}
