/*
 * Modbus signal service whose service name comes from SmartLiVersionHelper applied to its data
 * provider, so the name follows whatever provider is current when getServiceName is called. The
 * two constructors behave the same; the int argument is ignored.
 */
package app.alarm.adapter;

import app.modbus.ModbusServiceConnector;
import app.modbus.ModbusSignalService;

import battery.version.SmartLiVersionHelper;

/**
 * 信号服务，服务名称由数据提供者得出
 */
public class DeviceNameService extends ModbusSignalService {
    /**
     * DeviceNameService
     *
     * @param serviceConnector 连接器
     */
    public DeviceNameService(ModbusServiceConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public String getServiceName() {
        return SmartLiVersionHelper.getSmartLiName(getDataProvider());
    }

    public DeviceNameService(ModbusServiceConnector serviceConnector, int i) {
        super(serviceConnector);
    }
}
