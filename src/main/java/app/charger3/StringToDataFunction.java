/*
 * Stream mapping function that casts each item to String and returns
 * ChargerSignalBinService.parseIntOrDefault of it.
 */
package app.charger3;

import java.util.function.Function;

public final /* synthetic */ class StringToDataFunction implements Function {
    public StringToDataFunction() {}

    /**
     * Input must be a String.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargerSignalBinService.parseIntOrDefault((String) obj);
    }
}
