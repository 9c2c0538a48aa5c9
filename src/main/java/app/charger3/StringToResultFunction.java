/*
 * Stream mapping function that casts each item to String and returns
 * ChargerSignalBinService.parsePowerLimit of it.
 */
package app.charger3;

import java.util.function.Function;

public final /* synthetic */ class StringToResultFunction implements Function {
    public StringToResultFunction() {}

    /**
     * Input must be a String.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargerSignalBinService.parsePowerLimit((String) obj);
    }
}
