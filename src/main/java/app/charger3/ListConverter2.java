package app.charger3;

import java.util.List;
import java.util.function.Function;

/**
 * Function adapter that passes a List to TopologyUtils.lambda$findCircuitBoardParentId$2.
 */
public final class ListConverter2 implements Function {
    public ListConverter2() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return TopologyUtils.lambda$findCircuitBoardParentId$2((List) obj);
    }

    public ListConverter2(int i) {
    }
}
