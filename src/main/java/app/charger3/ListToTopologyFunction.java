/*
 * Stream mapping function that replaces each List with the map
 * LiveBinConfigService.getFirstLinkedHashMap picks from it.
 */
package app.charger3;

import java.util.List;
import java.util.function.Function;

public final /* synthetic */ class ListToTopologyFunction implements Function {
    public ListToTopologyFunction() {}

    /**
     * Input must be a List.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinConfigService.getFirstLinkedHashMap((List) obj);
    }
}
