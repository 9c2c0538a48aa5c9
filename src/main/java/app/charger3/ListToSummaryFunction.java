/*
 * Stream mapping function that replaces each List with the value
 * LiveBinConfigService.parseSingleIntOrZero derives from it.
 */
package app.charger3;

import java.util.List;
import java.util.function.Function;

public final /* synthetic */ class ListToSummaryFunction implements Function {
    public ListToSummaryFunction() {}

    /**
     * Input must be a List.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinConfigService.parseSingleIntOrZero((List) obj);
    }
}
