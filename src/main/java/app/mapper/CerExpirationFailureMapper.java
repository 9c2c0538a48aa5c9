package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.cerExpirationFallback; the input must be a Throwable or the
 * cast throws.
 */
public final class CerExpirationFailureMapper implements Function {
    public CerExpirationFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.cerExpirationFallback((Throwable) input);
    }
}
