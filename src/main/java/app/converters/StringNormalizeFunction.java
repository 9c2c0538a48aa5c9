/*
 * Hands a String to LiveSiteConfigHelper.parseKeyValueMap and returns its result; other input
 * types fail on the cast.
 */
package app.converters;

import app.charge.signal.LiveSiteConfigHelper;

import io.reactivex.rxjava3.functions.Function;

public final class StringNormalizeFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveSiteConfigHelper.parseKeyValueMap( (String) obj );
    }
}
