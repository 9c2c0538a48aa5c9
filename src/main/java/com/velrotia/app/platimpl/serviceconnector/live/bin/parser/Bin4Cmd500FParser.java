/*
 * Decodes the cmd 500F reply into the integer result code at body bytes 2..4, returning -1 when
 * the response or its body is missing or shorter than 4 bytes.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;

import app.log.AppLogger;

import app.bin.protocol.ResponseParser;

public class Bin4Cmd500FParser implements ResponseParser<Integer> {

    private static final String TAG = "BinCmd500FParse";

    @Override
    public Integer parseResponse(Response response) throws Throwable {
        if (response == null) {
            AppLogger.error(TAG, "CMD 500F response is null");
            return -1;
        }
        byte[] body = response.getBody();
        // Four bytes are required because the result sits at offsets 2 and 3; bytes 0..1 are
        // skipped.
        if (body == null || body.length < 4) {
            AppLogger.error(TAG, "CMD 500F response body is empty");
            return -1;
        }
        // 操作结果
        int result = ByteUtil.bytesToInt(new byte[]{body[2], body[3]});
        AppLogger.info(TAG, "CMD 500F response result =" + result);
        return result;
    }
}
