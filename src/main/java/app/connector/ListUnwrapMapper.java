/*
 * RxJava function that casts each item to List and returns
 * LiBatteryMonitorService.elabelListSource for it; other non-null types throw ClassCastException.
 */
package app.connector;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListUnwrapMapper implements Function {
    public ListUnwrapMapper() {}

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
