package app.charger3;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class MapProcessor implements Function {
    public MapProcessor() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        Observable powerSupplyModeFromMap;
        // Returns an Observable rather than a plain value, built from the map by buildMapResponse.
        powerSupplyModeFromMap = ChargerSignalBinService.buildMapResponse((Map) obj);
        return powerSupplyModeFromMap;
    }
}
