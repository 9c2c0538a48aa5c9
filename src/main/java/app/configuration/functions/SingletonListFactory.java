/*
 * Wraps a single non-null object in an unmodifiable one-element list; a null argument throws
 * NullPointerException.
 */
package app.configuration.functions;

import java.util.List;

public final class SingletonListFactory {
    public static List of(Object obj) {
        return UnmodifiableListFactory.ofArray(new Object[]{obj});
    }
}
