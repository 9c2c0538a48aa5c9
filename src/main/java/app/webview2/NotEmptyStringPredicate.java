/*
 * Raw stream filter that casts each element to String and keeps non-empty ones.
 */
package app.webview2;

import java.util.function.Predicate;

public final class NotEmptyStringPredicate implements Predicate {
    public NotEmptyStringPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return WebViewCookieHelper.isNotEmptyString((String) obj);
    }
}
