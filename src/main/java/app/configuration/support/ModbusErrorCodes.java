package app.configuration.support;

/**
 * 定义Modbus协议及充电服务中可能出现的错误码
 *
 */
public class ModbusErrorCodes {

    /**
     * 非法的设备地址
     */
    public static final String ERR_INVALID_DEV_ADDRESS = "ELVOMEX_IMODBUS_EX_INVALID_DEV_ADDRESS";

    // 文件传输中
    public static final String ERR_FILE_TRANSFERRING = "ELVOMEX_IMODBUS_FILE_TRANSING";

    // 非法的功能码
    public static final String ERR_INVALID_FUNC_CODE = "ELVOMEX_IMODBUS_EX_INVALID_FUNC_CODE";

    // 设备忙
    public static final String ERR_DEVICE_BUSY = "ELVOMEX_IMODBUS_EX_DEVICE_BUSY";

    // 南向设备访问超时
    public static final String ERR_SOUTHBOUND_ACCESS_TIMEOUT =
            "ECO_IMODBUS_EX_SOUTHBOUND_DEVICE_ACCESS_TIMEOUT";


    // 等待响应超时
    public static final String ERR_WAIT_RESPONSE_TIMEOUT = "ELVOMEX_IMODBUS_WAIT_RESPONSE_TIMEOUT";

    //设备故障
    public static final String ERR_DEVICE_FAULT = "ELVOMEX_IMODBUS_EX_DEVICE_FAULT";

    // 充电服务错误码 0013
    public static final String ERR_CHARGE_0013 = "dphomemgrservice.charge.0013";

    // 充电服务错误码 0006
    public static final String ERR_CHARGE_0006 = "dphomemgrservice.charge.0006";

    // 充电服务错误码 0021
    public static final String ERR_CHARGE_0021 = "dphomemgrservice.charge.0021";

}
