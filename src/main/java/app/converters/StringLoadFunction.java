package app.converters;

import functions.ThrowingFunction;

/**
 * Loads from the String via onVerificationRuleLoaded; its exceptions propagate.
 */
public final class StringLoadFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.onVerificationRuleLoaded( (String) obj );
    }
}
