/*
 * Function adapter whose result is whatever the static mapLinkedMap returns; an input that is not
 * a LinkedHashMap throws ClassCastException.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * Passes a LinkedHashMap to ChargerSignalBinService.mapLinkedMap.
 */
public final class LinkedMapMapper implements Function {
    public LinkedMapMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargerSignalBinService.mapLinkedMap((LinkedHashMap) obj);
    }
}
