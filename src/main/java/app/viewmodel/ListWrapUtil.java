/*
 * Wraps one item in a one-element list built by UnmodifiableListFactory.ofArray.
 */
package app.viewmodel;

import java.util.List;

import app.configuration.functions.UnmodifiableListFactory;

public final class ListWrapUtil {
    public static List toList(Object item) {
        return UnmodifiableListFactory.ofArray(new Object[]{item});
    }
}
