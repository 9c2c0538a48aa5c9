package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

/**
 * Delegates to ConnectWlanSettingViewModel.getWlanSignalList. The int constructor argument is
 * ignored.
 */
public final class SignalQueryFunction2 implements kj.o_2 {
    public SignalQueryFunction2() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ConnectWlanSettingViewModel.getWlanSignalList((SignalService) obj);
    }

    public SignalQueryFunction2(int i) {
    }
}
