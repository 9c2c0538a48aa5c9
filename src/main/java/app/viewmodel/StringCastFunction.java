/*
 * Mapping step that returns its argument cast to String; a non-String argument throws
 * ClassCastException.
 */
package app.viewmodel;

import java.util.function.Function;

public final class StringCastFunction implements Function {
    public StringCastFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return (String) obj;
    }
}
