package com.velrotia.app.base.util;

import functions.ThrowingFunction;

/**
 * function to check is domain reachable.
 *
 */
public final class KitsStringFunction implements ThrowingFunction {
    public KitsStringFunction() {
    }

    @Override
    public Object apply(Object domain) {
        // Non-String input fails the cast; reachability checking is done by
        // Kits.isDomainReachable.
        return Kits.pingDomain((String) domain);
    }

    public KitsStringFunction(int i) {
    }
}
