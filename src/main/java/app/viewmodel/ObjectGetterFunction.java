package app.viewmodel;

import location.LocationService;

/**
 * Maps a LocationService to getLastLocation. The int constructor argument is ignored.
 */
public final class ObjectGetterFunction implements kj.o_2 {
    public ObjectGetterFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((LocationService) obj).getLastLocation();
    }

    public ObjectGetterFunction(int i) {
    }
}
