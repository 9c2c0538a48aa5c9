package app.startup;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

/**
 * Maps a SupportFeature to its connected device type.
 */
public final class ConnDeviceTypeMapper implements Function {
    public ConnDeviceTypeMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((SupportFeature) arg).getConnDeviceType();
    }
}
