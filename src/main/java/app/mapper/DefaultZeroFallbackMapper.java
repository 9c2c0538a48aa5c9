package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.handleDefaultZero; the input must be a Throwable.
 */
public final class DefaultZeroFallbackMapper implements ThrowingFunction {
    public DefaultZeroFallbackMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.handleIntegerZeroFallback((Throwable) input);
    }
}
