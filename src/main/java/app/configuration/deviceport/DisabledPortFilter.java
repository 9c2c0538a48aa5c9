/*
 * A raw-typed Predicate that keeps only disabled PortSelection elements, so buildSubmitBeans can
 * split each node's selections.
 */
package app.configuration.deviceport;

import java.util.function.Predicate;

public final class DisabledPortFilter implements Predicate {
    public DisabledPortFilter() {}

    @Override
    public final boolean test(final Object o) {
        return ((PortSelection) o).isDisabled();
    }
}
