/*
 * Maps a String to HttpLoginUtils.parseTokenInfo's result, as an RxJava Function over String
 * input.
 */
package app.converters;

import app.synerel.util.HttpLoginUtils;

import io.reactivex.rxjava3.functions.Function;

public final class LookupByStringFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return HttpLoginUtils.parseTokenInfo( (String) obj );
    }
}
