package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.handleStartPowerFailure; the input must be a Throwable.
 */
public final class StartPowerFailureMapper implements ThrowingFunction {
    public StartPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.handleStartPowerFailure((Throwable) input);
    }

    public StartPowerFailureMapper(int i) {}
}
