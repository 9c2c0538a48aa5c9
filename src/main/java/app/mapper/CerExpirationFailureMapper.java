package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.handleCerExpirationFailure; the input must be a Throwable or the
 * cast throws.
 */
public final class CerExpirationFailureMapper implements ThrowingFunction {
    public CerExpirationFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.handleCerExpirationFailure((Throwable) input);
    }

    public CerExpirationFailureMapper(int i) {}
}
