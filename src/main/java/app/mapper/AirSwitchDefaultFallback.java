package app.mapper;

/**
 * Input must be a Throwable; the result comes from handleAirSwitchDefault.
 */
public final class AirSwitchDefaultFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.handleAirSwitchDefault(th);
    }
}
