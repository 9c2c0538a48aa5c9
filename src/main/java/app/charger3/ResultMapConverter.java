/*
 * Function that casts its argument to LinkedHashMap and returns
 * ChargerSignalBinService.getSignalValue0x1117 for it.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * 从LinkedHashMap中获取SIGNAL_VALUE_0X1117值
 */
public final class ResultMapConverter implements Function {
    @Override
    public final Object apply(Object obj) {
        return ChargerSignalBinService.getSignalValue0x1117((LinkedHashMap) obj);
    }
}
