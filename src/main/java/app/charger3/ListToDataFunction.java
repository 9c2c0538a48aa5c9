package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final /* synthetic */ class ListToDataFunction implements Function {
    public ListToDataFunction() {}

    public ListToDataFunction(int i) {}

    /**
     * Input must be a List; the int constructor argument is ignored.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.buildSignalInfoResponse((List) obj);
    }
}
