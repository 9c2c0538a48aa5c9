/*
 * Builds the request body for command 4001 from a single Integer: two zero bytes, then the value
 * encoded twice as 4 bytes each, 10 bytes in all.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;

import app.protocol.binary.CodecFactory;
import app.iot.signal.IntCodecWriter;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;

/**
 * 解析4001的通讯报文
 *
 */
public class BinCmd4001Parser implements ParamsParser<Object[]> {

    public static final String TAG = "BinCmd4001Parser";

    @Override
    public byte[] getParamsToByte(Object[] params) {
        // A null or empty parameter array gives an empty body. Otherwise params[0] must be an
        // Integer, or the cast below throws.
        if (params == null || params.length < 1) {
            AppLogger.info(TAG, "Invalid 4001 param");
            return new byte[0];
        }
        ByteBuf buf = new ByteBuf();
        Integer paramValue = (Integer) params[0];
        // 先写2字节的0，再写两次4字节的参数值
        IntCodecWriter.writeEncodedInt(0,
                CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(paramValue));
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(paramValue));
        return buf.getBuffer();
    }
}
