/*
 * Raw Predicate that casts each input to String and returns BaseWebViewClient.isNotEmpty for it.
 */
package com.velrotia.app.uikit.web;

import java.util.function.Predicate;

public final class UrlAllowedPredicate implements Predicate {
    public UrlAllowedPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return BaseWebViewClient.isNotEmpty((String) obj);
    }
}
