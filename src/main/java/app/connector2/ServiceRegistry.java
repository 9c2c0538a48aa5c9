/*
 * Binds each SystemType to a supplier in ServiceConnectorFactory so that a connector for that
 * system can be created later. Thirteen types are registered, one supplier each. The static block
 * runs the registration once when the class is initialised, and registerServices stays public so
 * it can also be called directly.
 */
package app.connector2;

import app.connect.ServiceConnectorFactory;
import app.connect.SystemType;

/**
 * 注册器
 *
 */
public class ServiceRegistry {
    static {
        // Loading the class is enough to register every supplier, with no explicit call needed.
        registerServices();
    }

    /**
     * 注册服务的方法
     */
    public static void registerServices() {
        // Each line pairs one SystemType with a new supplier object; the connectors themselves are
        // created only when the factory calls a supplier's get.
        ServiceConnectorFactory.registerConnector(SystemType.NM, new NmServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.NMSAAS, new NmSaasServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.UACCOUNT, new UaccountServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.EDCM_EXPERIENCE, new EdcmExperienceServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.UPS, new UpsServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.BATTERY, new BatteryServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.FM, new FmServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.LIVE, new LiveServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.HOUP, new HoupServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.FUSION_SOLAR_CHARGER, new FusionSolarChargerConnectorSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.SITE_ELVOMEX, new SiteElvomexServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.TORREVIA, new TorreviaServiceSupplier());
        ServiceConnectorFactory.registerConnector(SystemType.MODBUS_TRANSFORM, new ModbusTransformServiceSupplier());
    }
}
