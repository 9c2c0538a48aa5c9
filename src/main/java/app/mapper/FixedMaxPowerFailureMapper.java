package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.handleFixedMaxPowerFailureFloat; the input must be a Throwable.
 */
public final class FixedMaxPowerFailureMapper implements ThrowingFunction {
    public FixedMaxPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.handleFixedMaxPowerFailureFloat((Throwable) input);
    }

    public FixedMaxPowerFailureMapper(int i) {}
}
