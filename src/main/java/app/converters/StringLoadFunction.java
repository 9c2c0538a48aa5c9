package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Loads from the String via onVerificationRuleLoaded; its exceptions propagate.
 */
public final class StringLoadFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.onVerificationRuleLoaded( (String) obj );
    }
}
