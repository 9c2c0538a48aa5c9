/*
 * Reads the history alarm count from a reply made of a two-byte status followed by the count. A
 * body of two bytes or fewer, or a non-zero status, gives code -1.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

import java.util.Arrays;

/**
 * <p>直流充电桩历史告警数量 取值 0x4506
 */
public class BinCmd4506Parser implements ResponseParser<BaseResponse<Integer>> {
    private static final String TAG = "BinCmd4506Parser";

    @Override
    public BaseResponse<Integer> parseResponse(Response response) throws Throwable {
        if (response == null || response.getBody() == null || response.getBody().length <= 2) {
            AppLogger.info(TAG,"Invalid response");
            return new BaseResponse<>(-1, "");
        }

        byte[] body = response.getBody();
        int status = ByteUtil.bytesToInt(new byte[]{body[0], body[1]});
        if (status != 0) {
            return new BaseResponse<>(-1, "");
        }

        // Every byte after the status, however many there are, is converted into one number by
        // ByteUtil.bytesToInt.
        byte[] numBytes = Arrays.copyOfRange(body, 2, body.length);
        Integer num = ByteUtil.bytesToInt(numBytes);
        return new BaseResponse<>(num);
    }
}
