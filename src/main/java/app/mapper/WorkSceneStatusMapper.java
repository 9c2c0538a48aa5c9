/*
 * Holds the map given at construction without copying it and passes it to getWorkSceneStatus on
 * each ChargerControlApi input, so later changes to the map are seen by later calls.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;
import java.util.Map;

public final class WorkSceneStatusMapper implements Function {
    private final Map<String, String> statusParams;

    public WorkSceneStatusMapper(Map<String, String> map) {
        this.statusParams = map;
    }

    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getWorkSceneStatus(statusParams);
    }
}
