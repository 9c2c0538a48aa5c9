/*
 * Sends a zero entity ID, a 2-byte ID and a 2-byte type. It parses a reply whose 2-byte result
 * code sits in bytes 6-7, after the 4-byte entity ID and two more bytes.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;
import app.iot.signal.IntCodecWriter;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

public class Bin4CmdF00CParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse> {
    private static final String TAG = "Bin4CmdF00CParser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Both the ID and the type are required, so an array with fewer than two elements yields
        // an empty request.
        if (param == null || param.length < 2) {
            return new byte[0];
        }
        Integer id = (Integer) param[0];
        Integer type = (Integer) param[1];
        // 4字节int用来发送实体ID
        BaseCodec fourByIntCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false);
        // 2字节int用来发送实体ID
        BaseCodec twoByIntCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false);

        // The request is the zero entity ID from the four-byte codec, then id and type, each
        // written through the two-byte codec.
        ByteBuf dataBuf = new ByteBuf();
        // 默认字段，ID 为0
        IntCodecWriter.writeEncodedInt(0, fourByIntCodec, dataBuf);
        dataBuf.appendBytes(twoByIntCodec.encode(id));
        // 2字节
        dataBuf.appendBytes(twoByIntCodec.encode(type));

        return dataBuf.getBuffer();
    }

    @Override
    public BaseResponse<String> parseResponse(Response response) throws Throwable {
        if (response == null) {
            AppLogger.error(TAG, "App receive the F00C response is null.");
            return BaseResponse.fail("no data");
        }
        byte[] body = response.getBody();
        if (body == null) {
            AppLogger.error(TAG, "App receive the F00C body is null.");
            return BaseResponse.fail("body is null");
        }
        AppLogger.info(TAG, "App receive the F00C body len: " + body.length);
        // Bodies under 6 bytes and bodies of 6 or 7 bytes both fail; only 8 or more bytes carry
        // the result. Example: an 8-byte body returns the int from bytes 6-7 with the message "set
        // over".
        int length = 6;
        if (body.length < length) {
            AppLogger.error(TAG, "App receive the F00C body length is error len: " + body.length);
            return BaseResponse.fail("body length is error len: " + body.length);
        }
        int entityIdLength = 4;
        length = entityIdLength + 4;
        if (body.length >= length) {
            byte[] resCode = new byte[2];
            resCode[0] = body[entityIdLength + 2];
            resCode[1] = body[entityIdLength + 3];

            int res = ByteUtil.bytesToInt(resCode);
            AppLogger.info(TAG, "App receive the F00C res: " + res);

            return new BaseResponse<>(res, "set over");
        }

        return BaseResponse.fail("body length is error len: " + body.length);
    }
}
