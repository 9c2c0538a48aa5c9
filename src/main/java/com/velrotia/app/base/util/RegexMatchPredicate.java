/*
 * Tests a String with RegexUtils.isMatch; the parameter is named file but is cast to String, not
 * File.
 */
package com.velrotia.app.base.util;

import java.util.function.Predicate;

/**
 * predicate for string matching regex.
 *
 */
public final class RegexMatchPredicate implements Predicate {
    public RegexMatchPredicate() {
    }

    @Override
    public boolean test(Object file) {
        return RegexUtils.isMatch((String) file);
    }
}
