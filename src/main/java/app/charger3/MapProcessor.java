package app.charger3;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import kj.o_2;

public final class MapProcessor implements o_2 {
    public MapProcessor() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) throws Throwable {
        Observable powerSupplyModeFromMap;
        // Returns an i0_2 rather than a plain value, built from the map by buildMapResponse.
        powerSupplyModeFromMap = ChargerSignalBinService.buildMapResponse((Map) obj);
        return powerSupplyModeFromMap;
    }

    public MapProcessor(int i) {
    }
}
