package app.connector;

import java.util.List;

import kj.o_2;

/**
 * Hands a List to emitListSafe. Input that is not a List throws ClassCastException.
 */
public final class ListFilterMapper implements o_2 {
    public ListFilterMapper() {}

    public ListFilterMapper(int i) {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     */
    @Override
    public final Object apply(Object t) {
        return LiBatteryMonitorService.emitListSourceUnchecked((List) t);
    }
}
