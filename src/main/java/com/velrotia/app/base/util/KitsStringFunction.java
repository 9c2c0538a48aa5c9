/*
 * Maps a domain String to the result of Kits.pingDomain, implementing RxJava 3's Function rather
 * than java.util.function.Function.
 */
package com.velrotia.app.base.util;

import io.reactivex.rxjava3.functions.Function;

/**
 * function to check is domain reachable.
 *
 */
public final class KitsStringFunction implements Function {
    public KitsStringFunction() {
    }

    @Override
    public Object apply(Object domain) {
        return Kits.pingDomain((String) domain);
    }
}
