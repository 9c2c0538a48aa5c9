package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

/**
 * RxJava mapper that passes each ArrayList to LiveBinMonitorService.flattenList.
 */
public final class ListTransformer2 implements Function {
    public ListTransformer2() {}

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return LiveBinMonitorService.flattenList((ArrayList) obj);
    }
}
