/*
 * Function adapter whose result is whatever the static convertLinkedMap returns; an input that is
 * not a LinkedHashMap throws ClassCastException.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * Passes a LinkedHashMap to LiveBinMonitorService.convertLinkedMap.
 */
public final class LinkedMapConverter3 implements Function {
    public LinkedMapConverter3() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinMonitorService.convertLinkedMap((LinkedHashMap) obj);
    }
}
