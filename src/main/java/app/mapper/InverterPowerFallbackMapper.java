package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.handleInverterPowerFallback; the input must be a Throwable or
 * the cast throws.
 */
public final class InverterPowerFallbackMapper implements ThrowingFunction {
    public InverterPowerFallbackMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.handleInverterPowerFallback((Throwable) input);
    }

    public InverterPowerFallbackMapper(int i) {}
}
