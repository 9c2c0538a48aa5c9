/*
 * Stream mapping function that replaces each LinkedHashMap with whatever
 * ChargerSignalBinService.getSignalValue0x110F returns for that map.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final /* synthetic */ class LinkedMapToResultFunction implements Function {
    public LinkedMapToResultFunction() {}

    /**
     * Input must be a LinkedHashMap.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargerSignalBinService.getSignalValue0x110F((LinkedHashMap) obj);
    }
}
