package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of SiteRepository.handleCheckHelpIconFailure; the input must be a Throwable.
 */
public final class HelpIconFailureMapper implements ThrowingFunction {
    public HelpIconFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return SiteRepository.handleCheckHelpIconFailure((Throwable) input);
    }

    public HelpIconFailureMapper(int i) {}
}
