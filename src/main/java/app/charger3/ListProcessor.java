package app.charger3;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListProcessor implements Function {
    public ListProcessor() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        Observable signalValuesFromList;
        // Builds an Observable from the whole list at once, not per element.
        signalValuesFromList = ChargerSignalBinService.signalValuesFromList((List) obj);
        return signalValuesFromList;
    }
}
