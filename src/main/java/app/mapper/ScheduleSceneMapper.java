/*
 * Casts the input to ChargerControlApi and returns its getScheduleScene() result unchanged.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.functions.Function;

public final class ScheduleSceneMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getScheduleScene();
    }
}
