/*
 * Encodes the MQTT connection settings of a MqttParamBean into one bin-protocol byte array. The
 * bean must be the first element of the parameter array. Each field is chained through a
 * ByteBufBuilder in a fixed order with a given width. The two server IP addresses are inserted as
 * the raw bytes that ByteUtil returns.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;

import app.bin.protocol.ParamsParser;

/**
 * MQTT 参数的编码处理类
 *
 */
public class Bin4MqttParser extends BaseCmdChargingParser implements ParamsParser<Object[]> {

    /**
     * 参数转byte数组 入参：Object[0]:MqttParamBean
     *
     * @param param 参数数组
     * @return 按bin协议编码后的字节数组
     */
    @Override
    public byte[] getParamsToByte(Object[] param) {
        // If the first slot holds anything other than a MqttParamBean, the method returns an empty
        // array instead of throwing.
        if (param == null || param.length == 0 || !(param[0] instanceof MqttParamBean)) {
            return new byte[0];
        }
        MqttParamBean bean = (MqttParamBean) param[0];
        ByteBufBuilder builder = new ByteBufBuilder();
        // The order and widths here define the wire layout, so changing one field shifts every
        // field after it. The second argument of each appendData is the width given for that
        // field.
        return builder.appendData(bean.getDataLength(), 2)
            .appendData(bean.getRegistrationType(), 2)
            .appendData(bean.getDevName(), 64)
            .appendData(bean.getProductKey(), 32)
            .appendData(bean.getDevSecret(), 64)
            .appendData(bean.getConnectionType(), 2)
            .appendData(bean.getRegistrationServerDomain(), 128)
            .appendBytes(ByteUtil.getIPArray(bean.getRegistrationServerIp()))
            .appendData(bean.getRegistrationServerPort(), 4)
            .appendData(bean.getTripleServerDomain(), 128)
            .appendBytes(ByteUtil.getIpArray(bean.getTripleServerIp()))
            .appendData(bean.getTripleServerPort(), 4)
            .build().getBuffer();
    }
}
