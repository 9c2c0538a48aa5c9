package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.cerExpirationFallback; the input must be a Throwable or the
 * cast throws.
 */
public final class CerExpirationFailureMapper implements ThrowingFunction {
    public CerExpirationFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.cerExpirationFallback((Throwable) input);
    }
}
