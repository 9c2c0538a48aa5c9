/*
 * Sends an empty parameter block for command 0x430E and returns 0 as the response value without
 * reading the response.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * 证书三套算法类型查询 取值 0x430E
 */
public class BinCmd430EParser implements ParamsParser<Object[]>, ResponseParser<Integer> {
    @Override
    public byte[] getParamsToByte(Object[] objects) {
        return new byte[0];
    }

    @Override
    public Integer parseResponse(Response response) throws Throwable {
        return 0;
    }
}
