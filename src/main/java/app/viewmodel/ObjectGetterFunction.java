/*
 * Stateless RxJava Function that casts its input to LocationService and returns its last-known
 * location.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;
import location.LocationService;

/**
 * Maps a LocationService to getLastLocation.
 */
public final class ObjectGetterFunction implements Function {
    public ObjectGetterFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((LocationService) obj).getLastLocation();
    }
}
