/*
 * Converts a command reply into a BaseResponse carrying an integer status. The result starts as
 * BaseResponse.fail() and only gets code 0 and data after the body passes three checks: at least
 * two bytes, a nonzero value at offsets 0-1, and at least eight bytes. The status is then read
 * from offsets 4-7.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.bin.protocol.ResponseParser;

import app.log.AppLogger;

/**
 * 命令响应转为状态的解析器
 */
public class BinCmdStatusParser implements ResponseParser<BaseResponse<Integer>> {
    private static final String TAG = "BinCmdStatusParser";

    @Override
    public BaseResponse<Integer> parseResponse(Response response) throws Throwable {
        BaseResponse<Integer> result = BaseResponse.fail();
        if (response == null || response.getBody() == null || response.getBody().length == 0) {
            AppLogger.error(TAG, "response data is empty.");
            result.setMsg("response data is empty.");
            return result;
        }
        byte[] bodyBytes = response.getBody();
        if (bodyBytes.length < 2) {
            AppLogger.error(TAG, "response data length problem.");
            result.setMsg("response data length problem.");
            return result;
        }
        // 设置结果偏移0，长度2
        byte[] resultBytes = ByteUtil.getBytes(bodyBytes, 0, 2);
        // Here a zero value at offsets 0-1 is the failure case, unlike BinCmdSetResultParser,
        // where zero means success.
        if (ByteUtil.bytesToIntString(resultBytes) == 0) {
            AppLogger.error(TAG, "response data length problem, get data failed.");
            result.setMsg("response data length problem, get data failed.");
            return result;
        }
        // Example: a 6-byte body with a nonzero first pair still fails here, returning the fail
        // response with only its message changed.
        if (bodyBytes.length < 8) {
            AppLogger.error(TAG, "response data length problem.");
            result.setMsg("response data length problem.");
            return result;
        }
        result.setCode(0);
        // 状态是 偏移4，长度4
        byte[] statusBytes = ByteUtil.getBytes(bodyBytes, 4, 4);
        int status = ByteUtil.bytesToIntString(statusBytes);
        result.setData(status);
        return result;
    }
}
