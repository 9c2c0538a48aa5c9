package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.handleDynamicPowerCheckFailure; the input must be a Throwable.
 */
public final class DynamicPowerCheckFailureMapper implements ThrowingFunction {
    public DynamicPowerCheckFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.handleDynamicPowerCheckFailure((Throwable) input);
    }

    public DynamicPowerCheckFailureMapper(int i) {}
}
