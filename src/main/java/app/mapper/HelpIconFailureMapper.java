package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.helpIconFallback; the input must be a Throwable.
 */
public final class HelpIconFailureMapper implements ThrowingFunction {
    public HelpIconFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.helpIconFallback((Throwable) input);
    }
}
