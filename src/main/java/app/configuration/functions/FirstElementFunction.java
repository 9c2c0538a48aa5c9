/*
 * Raw Function that returns element 0 of a List through SiteConfigExportFragment.getFirstKey; an
 * empty list throws IndexOutOfBoundsException.
 */
package app.configuration.functions;

import java.util.List;
import java.util.function.Function;

public final class FirstElementFunction implements Function {
    @Override
    public final Object apply(Object o) {
        return SiteConfigExportFragment.getFirstKey((List) o);
    }
}
