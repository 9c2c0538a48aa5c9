package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * RxJava mapper that passes each List to ChargerSignalBinService.flattenList.
 */
public final class ListTransformer2 implements Function {
    public ListTransformer2() {}

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.flattenList((List) obj);
    }

    public ListTransformer2(int i) {}
}
