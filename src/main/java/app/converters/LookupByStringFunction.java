package app.converters;

import app.synerel.util.HttpLoginUtils;

import functions.ThrowingFunction;

/**
 * Passes the String to HttpLoginUtils.parseTokenInfo; other input types throw ClassCastException.
 */
public final class LookupByStringFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return HttpLoginUtils.parseTokenInfo( (String) obj );
    }
}
