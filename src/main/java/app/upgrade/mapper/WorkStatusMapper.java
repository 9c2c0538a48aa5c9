/*
 * RxJava Function that calls getWorkStatus(false) on the ChargerControlApi it receives and returns
 * the result.
 */
package app.upgrade.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class WorkStatusMapper implements Function {
    public Object apply(Object o) {
        return ((ChargerControlApi) o).getWorkStatus(false);
    }
}
