/*
 * Encodes a request to clear one history alarm and turns the two-byte status in the reply into
 * success or failure. The request is six bytes: 00 01 followed by the alarm's serial number, most
 * significant byte first.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * <p>
 * 直流充电桩历史告警清除 取值 0x4505
 */
public class BinCmd4505Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<Boolean>> {
    private static final String TAG = "BinCmd4505Parser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length <= 0 || !(param[0] instanceof AlarmItemBase)) {
            AppLogger.info(TAG,"Invalid param");
            return new byte[0];
        }

        AlarmItemBase alarmItemBase = (AlarmItemBase) param[0];
        ByteBuf buffer = new ByteBuf();
        buffer.appendByte((byte) 0x00);
        buffer.appendByte((byte) 0x01);
        // The serial number is cast to int and split into four bytes from the highest down, so
        // 0x01020304 is sent as 01 02 03 04.
        int serialNo = (int) alarmItemBase.getSerialNo();
        buffer.appendByte((byte) ((serialNo >>> 24) & 0xFF));
        buffer.appendByte((byte) ((serialNo >>> 16) & 0xFF));
        buffer.appendByte((byte) ((serialNo >>> 8) & 0xFF));
        buffer.appendByte((byte) (serialNo & 0xFF));
        return buffer.getBuffer();
    }

    @Override
    public BaseResponse<Boolean> parseResponse(Response response) {
        // The body must have at least three bytes, although only the first two are read as the
        // status. Status 0 maps to code 0 and any other value maps to -1.
        if (response == null || response.getBody() == null || response.getBody().length <= 2) {
            return new BaseResponse<>(-1, "");
        }

        byte[] body = response.getBody();
        int status = ByteUtil.bytesToInt(new byte[]{body[0], body[1]});
        if (status != 0) {
            return new BaseResponse<>(-1, "");
        }

        return new BaseResponse<>(0, "");
    }
}
