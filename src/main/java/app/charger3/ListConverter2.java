package app.charger3;

import java.util.List;
import java.util.function.Function;

/**
 * Function adapter that passes a List to LiveBinConfigService.parseSingleIntOrZero.
 */
public final class ListConverter2 implements Function {
    public ListConverter2() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinConfigService.parseSingleIntOrZero((List) obj);
    }
}
