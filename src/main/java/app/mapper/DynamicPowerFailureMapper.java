package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.handleDynamicPowerFailure; the input must be a Throwable.
 */
public final class DynamicPowerFailureMapper implements ThrowingFunction {
    public DynamicPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.handleDynamicPowerFailure((Throwable) input);
    }

    public DynamicPowerFailureMapper(int i) {}
}
