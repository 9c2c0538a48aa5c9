/*
 * A java.util.function.Predicate for Stream or Optional filtering; each element must be a String,
 * or the cast throws ClassCastException.
 */
package app.login.adapters;

import java.util.function.Predicate;

/**
 * Keeps strings that EngineerSubmitActivity.isFilePath accepts.
 */
public final class EngineerSubmitFilter implements Predicate {
    public EngineerSubmitFilter() {}
    @Override public final boolean test(Object arg) {return com.velrotia.app.login.ui.login.EngineerSubmitActivity.isFilePath((String)arg);}
}
