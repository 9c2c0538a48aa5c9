package app.converters;

import app.synerel.util.HttpLoginUtils;

import functions.ThrowingFunction;

/**
 * Parses the String through HttpLoginUtils.parseLoginHtml and returns its result.
 */
public final class StringIndexFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return HttpLoginUtils.parseLoginHtml( (String) obj );
    }
}
