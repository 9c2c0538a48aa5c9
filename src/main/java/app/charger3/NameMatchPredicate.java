/*
 * Keeps a SignalDefinition whose typeId equals the stored string, ignoring case.
 */
package app.charger3;

import app.signal.model.SignalDefinition;

import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {
    public final String expected;

    public NameMatchPredicate(String str) {
        this.expected = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        String str;
        str = this.expected;
        // A null typeId throws NullPointerException, while a null expected string makes every test
        // false.
        return ((SignalDefinition) obj).typeId.equalsIgnoreCase(str);
    }
}
