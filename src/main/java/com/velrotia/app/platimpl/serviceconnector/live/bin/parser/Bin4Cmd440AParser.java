/*
 * Encodes one package chunk for command 440A. The serial number and the total length are written
 * as two-byte values. Two parameters are then added through ParamCodecUtil.encodeParameter: the
 * first holds the UTF-8 byte length of the data and the second holds the data itself.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;

import java.nio.charset.StandardCharsets;

import app.protocol.binary.CodecFactory;

import app.log.AppLogger;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;

import app.iot.signal.ParamCodecUtil;

public class Bin4Cmd440AParser implements ParamsParser<Object[]> {

    private static final String TAG = "Bin4Cmd440AParser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Fewer than three elements gives an empty payload.
        if (param == null || param.length < 3) {
            AppLogger.error(TAG, "Invalid params");
            return new byte[0];
        }
        // The elements must be an Integer, an Integer and a String. A wrong type throws
        // ClassCastException, and a null Integer throws on unboxing.
        int serialNo = (Integer) param[0];
        int totalLen = (Integer) param[1];
        String packageData = (String) param[2];
        // 构建请求参数
        ByteBuf byteBuf = new ByteBuf();
        final byte[] parameterId = CodecFactory
                .createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(serialNo);
        byteBuf.appendBytes(parameterId);

        // 参数值
        final byte[] parameterValue = CodecFactory
                .createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(totalLen);
        byteBuf.appendBytes(parameterValue);

        // 参数长度
        ParamCodecUtil.encodeParameter(byteBuf, packageData.getBytes(StandardCharsets.UTF_8).length, 1, 2);

        // 参数值
        ParamCodecUtil.encodeParameter(byteBuf, packageData, 2,
                packageData.getBytes(StandardCharsets.UTF_8).length);
        return byteBuf.getBuffer();
    }
}
