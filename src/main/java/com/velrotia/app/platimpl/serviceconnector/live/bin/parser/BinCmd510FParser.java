/*
 * The request carries a length-prefixed device code, followed by a two-byte check type and a
 * two-byte check subtype. A missing first parameter, or one that is not a CheckParam, yields an
 * empty request.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.bin.helper.BinDeviceCheckHelper;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * Builds a device check request and parses the prepare result from the last two bytes.
 */
public class BinCmd510FParser extends BaseCmdChargingParser
        implements ParamsParser<Object[]>, ResponseParser<BaseResponse<Integer>> {
    private static final String TAG = "BinCmd510FParser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length == 0 || !(param[0] instanceof BinDeviceCheckHelper.CheckParam)) {
            return new byte[0];
        }
        BinDeviceCheckHelper.CheckParam checkParam = (BinDeviceCheckHelper.CheckParam) param[0];
        ByteBufBuilder byteBuf = new ByteBufBuilder();
        // data length
        byteBuf.appendData(Math.addExact(6, checkParam.getDevCodeLength()), 2);
        // dev code length
        byteBuf.appendData(checkParam.getDevCodeLength(), 2);
        // dev code
        byteBuf.appendData(checkParam.getDevCode(), checkParam.getDevCodeLength());
        // check type
        byteBuf.appendData(checkParam.getCheckType(), 2);
        // check sub type
        byteBuf.appendData(checkParam.getCheckSubType(), 2);

        return byteBuf.build().getBuffer();
    }

    @Override
    public BaseResponse<Integer> parseResponse(Response response) throws Throwable {
        byte[] body = response.getBody();
        // A body under 10 bytes fails. Otherwise the result is taken from the final two bytes, so
        // a 12-byte body is read at index 10, covering bytes 10-11.
        if (body == null || body.length < 10) {
            AppLogger.error(TAG, "parseResponse, dev response error.");
            return BaseResponse.fail();
        }
        int index = Math.subtractExact(body.length, 2);
        int prepareTaskResult = ByteUtil.bytesToInt(ByteUtil.getBytes(body, index, 2));
        AppLogger.info(TAG, "parseResponse, prepare result: " + prepareTaskResult);
        return BaseResponse.succeed(prepareTaskResult);
    }
}
