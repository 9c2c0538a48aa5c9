/*
 * Builds the request for an alarm identified by its serial number. It also turns the reply's error
 * code into a BaseResponse whose code is 0 on success and -1 otherwise.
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
 * 根据告警流水号构造请求参数，并解析响应中的错误码
 */
public class BinCmd0FC3Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<Boolean>> {
    private static final String TAG = "BinCmd0F03Parser";

    @Override
    public byte[] getParamsToByte(Object[] params) {
        // A request is built only when the first parameter is an AlarmItemBase; anything else is
        // logged and an empty array is returned.
        if (params != null && params.length > 0 && params[0] instanceof AlarmItemBase) {
            AlarmItemBase alarmItemBase = (AlarmItemBase) (params[0]);
            ByteBuf buf = new ByteBuf();
            // The payload is eight bytes: 00 00 00 01, then the serial number after the int cast,
            // most significant byte first, so 0x01020304 is sent as 01 02 03 04.
            buf.appendByte((byte) 0);
            buf.appendByte((byte) 0);
            buf.appendByte((byte) 0);
            buf.appendByte((byte) 0x01);
            final int id = (int) alarmItemBase.getSerialNo();
            final int index24 = 24;
            final int index16 = 16;
            final int index8 = 8;
            final int toint = 0xff;
            buf.appendByte((byte) (id >>> index24 & toint));
            buf.appendByte((byte) (id >>> index16 & toint));
            buf.appendByte((byte) (id >>> index8 & toint));
            buf.appendByte((byte) (id & toint));
            return buf.getBuffer();
        }
        AppLogger.info(TAG, "Invalid CmdF003 param");
        return new byte[]{};
    }

    @Override
    public BaseResponse<Boolean> parseResponse(Response response) {
        if (response == null || response.getBody() == null || response.getBody().length <= 0) {
            return new BaseResponse<>(-1, "");
        }
        ByteBuf buf = new ByteBuf();
        buf.appendBytes(response.getCmdId());
        buf.appendBytes(response.getHandleId());
        buf.appendBytes(response.getBody());
        byte[] data = buf.getBuffer();
        // No zero bytes are added here, so index 12 counts from the start of the joined command
        // id, handle id and body. A frame shorter than 14 bytes counts as a failure.
        final int index = 12;
        if (data.length < index + 2) {
            return new BaseResponse<>(-1, "");
        }
        int errorCode = ByteUtil.bytesToIntString(new byte[]{data[index], data[index + 1]});
        // Every non-zero error code becomes -1.
        return new BaseResponse<>(errorCode == 0 ? 0 : -1, "");
    }
}
