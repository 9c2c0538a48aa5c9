package app.connector;

import java.util.List;

import kj.o_2;

/**
 * Hands a List to wrapDeviceListObservable. Input that is not a List throws ClassCastException.
 */
public final class ListUnwrapMapper implements o_2 {
    public ListUnwrapMapper() {}

    public ListUnwrapMapper(int i) {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     */
    @Override
    public final Object apply(Object t) {
        return LiBatteryMonitorService.elabelListSource((List) t);
    }
}
