/*
 * Function that casts its argument to String and returns ChargerSignalBinService.parseIntOrNegOne
 * of it.
 */
package app.charger3;

import java.util.function.Function;

public final class StringToMapConverter implements Function {
    @Override
    public final Object apply(Object obj) {
        return ChargerSignalBinService.parseIntOrNegOne((String) obj);
    }
}
