package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.handleDefaultZero; the input must be a Throwable.
 */
public final class DefaultZeroFallbackMapper implements Function {
    public DefaultZeroFallbackMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.handleIntegerZeroFallback((Throwable) input);
    }
}
