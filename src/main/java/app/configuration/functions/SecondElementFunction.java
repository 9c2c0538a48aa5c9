/*
 * Raw Function returning element 1 of a List through SiteConfigExportFragment.getSecondValue;
 * lists with fewer than two elements throw IndexOutOfBoundsException.
 */
package app.configuration.functions;

import java.util.List;
import java.util.function.Function;

public final class SecondElementFunction implements Function {
    @Override
    public final Object apply(Object o) {
        return SiteConfigExportFragment.getSecondValue((List) o);
    }
}
