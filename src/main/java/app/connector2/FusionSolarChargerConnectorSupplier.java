/*
 * Builds a new FusionSolarChargerConnector on each get() call; ServiceRegistry registers this
 * supplier for SystemType.FUSION_SOLAR_CHARGER.
 */
package app.connector2;

import com.velrotia.app.platimpl.serviceconnector.chargeone.FusionSolarChargerConnector;

import app.connect.ServiceConnector;

import java.util.function.Supplier;

/**
 * 用于创建一个新的ServiceConnector
 */
public final class FusionSolarChargerConnectorSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new FusionSolarChargerConnector();
    }
}
