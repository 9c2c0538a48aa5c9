/*
 * Tests whether ServiceFacade's current connect type equals the given string.
 */
package connector;

import app.connect.ServiceFacade;

import java.util.function.Predicate;

public final class StringPredicate implements Predicate {
    public StringPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ServiceFacade.isConnectType((String) obj);
    }
}
