/*
 * Stream mapping function that replaces each LinkedHashMap with the value
 * LiveBinConfigService.getDevCode extracts from it, keeping no state.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final /* synthetic */ class LinkedMapToSummaryFunction implements Function {
    public LinkedMapToSummaryFunction() {}

    /**
     * Input must be a LinkedHashMap.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinConfigService.getDevCode((LinkedHashMap) obj);
    }
}
