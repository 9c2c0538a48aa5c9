package app.converters;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

/**
 * Keeps or drops each item by isBrandDevice; input must be a Device or null.
 */
public final class DeviceCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpGeneralService.isBrandDevice( (Device) obj );
    }
}
