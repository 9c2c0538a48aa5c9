/*
 * Function that passes a List to LiveBinConfigService.isEnableFlag and returns whatever that call
 * yields.
 */
package app.charger3;

import java.util.List;
import java.util.function.Function;

public final class ListConverter implements Function {
    public ListConverter() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinConfigService.isEnableFlag((List) obj);
    }
}
