package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final /* synthetic */ class LinkedMapToResultFunction implements Function {
    public LinkedMapToResultFunction() {}

    public LinkedMapToResultFunction(int i) {}

    /**
     * Input must be a LinkedHashMap; the int constructor argument is ignored.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargerSignalBinService.getSignalValue0x110F((LinkedHashMap) obj);
    }
}
