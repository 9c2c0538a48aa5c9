package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final /* synthetic */ class LinkedMapToSummaryFunction implements Function {
    public LinkedMapToSummaryFunction() {}

    public LinkedMapToSummaryFunction(int i) {}

    /**
     * Input must be a LinkedHashMap; the int constructor argument is ignored.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinConfigService.getDevCode((LinkedHashMap) obj);
    }
}
