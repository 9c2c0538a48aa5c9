package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.helpIconFallback; the input must be a Throwable.
 */
public final class HelpIconFailureMapper implements Function {
    public HelpIconFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.helpIconFallback((Throwable) input);
    }
}
