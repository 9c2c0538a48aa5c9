/*
 * Encodes a 5007 charging configuration request from a ChargingConfig and decodes the
 * configuration status the reply sends back. getParamsToByte writes the gun number and config
 * type. For type 0 it then adds the data length and switch value; for type 1 it adds a scheduled
 * window through setAppointBytes. parseResponse reads the gun number, type and status from fixed
 * offsets and sets code 0 only when the status is 0.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargingConfig;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.log.AppLogger;

/**
 * 5007充电桩业务
 */
public class BinCmd5007Parser extends BaseCmdChargingParser implements ParamsParser<Object[]>,
        ResponseParser<BaseResponse<ChargingConfig>> {
    private static final String TAG = "BinCmd5007Parser";

    /**
     * Writes the type-1 payload: a fixed 20, the switch, a fixed 1, the start and end times, then
     * the four ruler bytes. Byte 2 of the ruler picks the time format. With 0x01, the times are
     * sent as longs parsed from decimal strings; otherwise appendUTCTime encodes the strings.
     * Before sending, ruler byte 1 is overwritten from the switch: switch 0 sets it to 1 and any
     * other switch sets it to 0, while the other three bytes go out unchanged.
     */
    private void setAppointBytes(ByteBufBuilder chargingStatusParamsBuilder, ChargingConfig chargingConfig) {
        int ruler = chargingConfig.getRuler();
        AppLogger.info(TAG, "Before delivery ruler: " + ruler);
        // 转为4个字节
        byte[] rulerBytes = ByteUtil.intToBytes(ruler, 4);
        // 获取到时间戳精度Bit位
        byte timePrecisionBit = rulerBytes[2];
        int chargingSwitch = chargingConfig.getChargingSwitch();
        chargingStatusParamsBuilder.appendData(20, 4)
                .appendData(chargingConfig.getChargingSwitch(), 4)
                .appendData(1, 4);

        if (timePrecisionBit == 0x01) {
            long formatStartTime = Long.parseLong(chargingConfig.getStartTime());
            long formatEndTime = Long.parseLong(chargingConfig.getEndTime());
            chargingStatusParamsBuilder.appendBytes(ByteUtil.longToBytes(formatStartTime))
                    .appendBytes(ByteUtil.longToBytes(formatEndTime));
        } else {
            chargingStatusParamsBuilder.appendUTCTime(chargingConfig.getStartTime())
                    .appendUTCTime(chargingConfig.getEndTime());
        }
        // 充电开关为0时将第2个字节置为1，否则置为0
        rulerBytes[1] = (byte) (chargingSwitch == 0 ? 1 : 0);
        AppLogger.info(TAG, "After deal delivery ruler: " + ByteUtil.bytesToInt(rulerBytes));
        chargingStatusParamsBuilder.appendBytes(rulerBytes);
    }

    @Override
    public byte[] getParamsToByte(Object[] listData) {
        if (listData == null || listData.length == 0 || listData[0] == null) {
            return new byte[0];
        }

        if (!(listData[0] instanceof ChargingConfig)) {
            return new byte[0];
        }

        ChargingConfig chargingConfig = (ChargingConfig) listData[0];
        ByteBufBuilder chargingStatusParamsBuilder = new ByteBufBuilder();
        int configType = chargingConfig.getConfigType();
        // Every request starts with the gun number in two bytes and the config type in four; types
        // other than 0 and 1 send nothing more.
        chargingStatusParamsBuilder.appendData(chargingConfig.getChargeGunNumber(), 2)
                .appendData(chargingConfig.getConfigType(), 4);
        switch (configType) {
            case 0:
                chargingStatusParamsBuilder.appendData(chargingConfig.getDataLength(),
                        4)
                        .appendData(chargingConfig.getChargingSwitch(), 4);
                break;
            case 1:
                setAppointBytes(chargingStatusParamsBuilder, chargingConfig);
                break;
            default:
                break;
        }
        return chargingStatusParamsBuilder.build().getBuffer();
    }

    @Override
    public BaseResponse<ChargingConfig> parseResponse(Response response) throws Throwable {
        BaseResponse<ChargingConfig> result = new BaseResponse<>();
        // Bodies under 12 bytes give code -1 and no data. Twelve bytes cover the two leading
        // bytes, which are not read, the gun number at offsets 2–3, the type at 4–7 and the status
        // at 8–11.
        if (response == null || response.getBody() == null
                || response.getBody().length < 12) {
            result.setCode(-1);
            return result;
        }
        int code;
        byte[] data = response.getBody();
        byte[] gunBytes = new byte[2];
        System.arraycopy(data, 2, gunBytes, 0,
                2);
        byte[] typeBytes = new byte[4];
        System.arraycopy(data, 4, typeBytes, 0,
                4);
        int configType = ByteUtil.bytesToIntString(typeBytes);
        ChargingConfig chargingConfig = new ChargingConfig();
        byte[] statusBytes = new byte[4];
        System.arraycopy(data, 8,
                statusBytes, 0, 4);
        int configStatus = ByteUtil.bytesToIntString(statusBytes);
        chargingConfig.setChargeGunNumber(ByteUtil.bytesToIntString(gunBytes));
        chargingConfig.setConfigType(configType);
        chargingConfig.setConfigStatus(configStatus);
        result.setData(chargingConfig);
        // Any nonzero status maps to code -1, but the parsed config is still attached to the
        // result.
        code = configStatus == 0 ? 0 : -1;
        result.setCode(code);
        return result;
    }
}
