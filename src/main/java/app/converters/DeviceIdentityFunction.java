/*
 * Returns its input unchanged after checking by cast that it is a Device; a null input also passes
 * through as null.
 */
package app.converters;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceIdentityFunction implements Function {
    public DeviceIdentityFunction() {
    }

    @Override
    public final Object apply( Object obj ) {
        return (Device) obj;
    }
}
