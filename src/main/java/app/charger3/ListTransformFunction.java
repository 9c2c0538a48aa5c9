/*
 * Stream mapping function that replaces each List with the map ChargeOneOmBinService.getFirstMap
 * returns for it.
 */
package app.charger3;

import java.util.List;
import java.util.function.Function;

public final /* synthetic */ class ListTransformFunction implements Function {
    public ListTransformFunction() {}

    /**
     * Input must be a List.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargeOneOmBinService.getFirstMap((List) obj);
    }
}
