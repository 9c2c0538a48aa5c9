package app.mapper;

/**
 * Input must be a Throwable; the result comes from handleGunWireCurrentFailure.
 */
public final class GunWireCurrentFailureFallback implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.gunWireCurrentFallback(th);
    }
}
