/*
 * Hands a String to HttpLoginUtils.parseLoginHtml and returns its result; any non-String input
 * throws ClassCastException.
 */
package app.converters;

import app.synerel.util.HttpLoginUtils;

import io.reactivex.rxjava3.functions.Function;

public final class StringIndexFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return HttpLoginUtils.parseLoginHtml( (String) obj );
    }
}
