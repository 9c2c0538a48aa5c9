/*
 * Copies a collected TreeSet into a new ArrayList, keeping the set's sorted order, as the
 * collector's finishing step.
 */
package app.monitor.ups;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.function.Function;

public final class TreeSetToListFunction implements Function {
    public TreeSetToListFunction() {}

    @Override
    public final Object apply(Object value) {
        return new ArrayList((TreeSet) value);
    }
}
