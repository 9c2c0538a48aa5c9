/*
 * Raw function adapter that casts its argument to LinkedHashMap and returns
 * BinChargeHostSignal.readPrimary of it.
 */
package app.live.iot;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class PrimaryValueMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return BinChargeHostSignal.readPrimary((LinkedHashMap) obj);
    }
}
