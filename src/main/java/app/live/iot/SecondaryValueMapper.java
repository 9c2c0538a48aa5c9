/*
 * Raw function adapter that casts its argument to LinkedHashMap and returns
 * BinChargeHostSignal.readSecondary of it.
 */
package app.live.iot;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class SecondaryValueMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return BinChargeHostSignal.readSecondary((LinkedHashMap) obj);
    }
}
