package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.o_2;

/**
 * Maps a SignalService to the result of UnitedSettingViewModel.queryChargingStatus.
 */
public final class SignalListMapper implements o_2 {
    public SignalListMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UnitedSettingViewModel.queryChargingStatus((SignalService) obj);
    }

    /**
     * The int argument is ignored; it behaves like the no-arg constructor.
     */
    public SignalListMapper(int unused) {}
}
