/*
 * Base for the battery services. It holds the connector they share and gives each service the task
 * handler from LogicalTaskHandler and the connector's Modbus connection.
 */
package app.connector;

import android.os.Handler;

import app.modbus2.ModbusSignalDriver;
import app.modbus3.ModbusProtocol;
import app.task.LogicalTaskHandler;

/**
 * 服务的基类
 * <p>
 * 可以提供一些通用的函数
 */
public abstract class LiBatteryBaseService {

    public LiBatteryConnectService serviceConnector;

    public LiBatteryBaseService(LiBatteryConnectService connector) {
        this.serviceConnector = connector;
    }

    public Handler getHandler() {
        return LogicalTaskHandler.getInstance().getHandler();
    }

    public ModbusProtocol getDataProvider2() {
        return serviceConnector.getConnection();
    }

    /**
     * Builds a Modbus driver with grouped reads off and contiguous reads on, bound to the
     * connection the connector holds at this call.
     */
    public ModbusSignalDriver createRequestConfig() {
        ModbusSignalDriver config = new ModbusSignalDriver(getHandler());
        config.setEnableGroupedRead(false);
        config.setEnableContiguousRead(true);
        config.setModbus(getDataProvider2());
        return config;
    }
}
