package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Input must be a Throwable; the result comes from gunWireCurrentRemoteFallback.
 */
public final class GunWireRemoteFailureFallback implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        return PileSignalSettingViewModel.gunWireCurrentRemoteFallback(th);
    }
}
