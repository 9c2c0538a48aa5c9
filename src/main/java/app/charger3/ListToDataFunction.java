/*
 * RxJava mapping function that casts each emitted List and replaces it with the response
 * ChargerSignalBinService.buildSignalInfoResponse builds from it.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final /* synthetic */ class ListToDataFunction implements Function {
    public ListToDataFunction() {}

    /**
     * Input must be a List.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.buildSignalInfoResponse((List) obj);
    }
}
