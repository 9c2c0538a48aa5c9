package app.converters;

import app.charge.signal.LiveSiteConfigHelper;

import functions.ThrowingFunction;

/**
 * Parses the String with LiveSiteConfigHelper.parseKeyValueMap and returns the result.
 */
public final class StringNormalizeFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveSiteConfigHelper.parseKeyValueMap( (String) obj );
    }
}
