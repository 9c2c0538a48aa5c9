package app.charger3;

import java.util.List;

public final class ListTransformer implements kj.o_2 {
    public ListTransformer() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Argument must be a List, otherwise the cast throws ClassCastException.
        return LiveBinMonitorService.mapSignalList((List) obj);
    }

    // 参数未使用
    public ListTransformer(int i) {}
}
