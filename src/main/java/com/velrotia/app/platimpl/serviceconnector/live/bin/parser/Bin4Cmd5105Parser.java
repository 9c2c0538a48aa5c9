/*
 * Reuses Bin4Cmd5104Parser for the request bytes and for the shared reply fields, then reads the
 * one extra field this reply carries: a four-byte stop result stored as its decimal string. Unlike
 * Bin4Cmd5104Parser, it returns the bean itself rather than a BaseResponse.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.StopChargeV2Bean;
import com.velrotia.app.platform.common.client.Response;

import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * 解析二进制停止充电响应
 */
public class Bin4Cmd5105Parser implements ParamsParser<Object[]>
        , ResponseParser<StopChargeV2Bean> {
    @Override
    public byte[] getParamsToByte(Object[] param) {
        return Bin4Cmd5104Parser.handleStopChargeRequest(param);
    }

    @Override
    public StopChargeV2Bean parseResponse(Response response) throws Throwable {
        byte[] bytes = response.getBody();
        StopChargeV2Bean baseData = new StopChargeV2Bean();

        // 解析设备id、帐号、流水号
        int cursor = Bin4Cmd5104Parser.parseStopChargeResponse(bytes, baseData);

        // 停止命令响应结果(4个字节)，int
        byte[] accountIdLenBytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setStopResult(String.valueOf(ByteUtil.bytesToInt(accountIdLenBytes)));
        return baseData;
    }
}
