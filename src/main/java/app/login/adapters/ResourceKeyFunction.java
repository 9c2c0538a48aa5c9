/*
 * Casts each item to String and returns VerifyImageObserver.extractSecondPart of it, for
 * java.util.function chains.
 */
package app.login.adapters;

import java.util.function.Function;

public final class ResourceKeyFunction implements Function {
    public ResourceKeyFunction() {}

    @Override
    public final Object apply(Object obj) {
        return VerifyImageObserver.extractSecondPart((String) obj);
    }
}
