/*
 * Sends a zero entity ID followed by a 2-byte ID. The reply it parses holds a 2-byte result code
 * after a 4-byte entity ID and, when present, a 2-byte status code, which is returned as text.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.R;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;
import app.iot.signal.IntCodecWriter;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

public class Bin4CmdF00BParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<String>> {
    private static final String TAG = "Bin4CmdF00BParser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length == 0) {
            return new byte[0];
        }
        // param[0] must be an Integer because of this cast.
        Integer id = (Integer) param[0];
        // 4字节int用来发送实体ID
        BaseCodec fourByIntCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false);
        // 2字节int用来发送实体ID
        BaseCodec twoByIntCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false);

        // The request is the zero entity ID from the four-byte codec followed by the ID from the
        // two-byte codec.
        ByteBuf dataBuf = new ByteBuf();
        // 默认字段，ID 为0
        IntCodecWriter.writeEncodedInt(0, fourByIntCodec, dataBuf);
        dataBuf.appendBytes(twoByIntCodec.encode(id));
        return dataBuf.getBuffer();
    }

    @Override
    public BaseResponse<String> parseResponse(Response response) throws Throwable {
        // This failure result carries a localized no-data message and is shared by the null and
        // short-body checks.
        BaseResponse<String> errResponse = BaseResponse.fail(Kits.getString(R.string.pli_setting_no_data));
        if (response == null) {
            AppLogger.error(TAG, "App receive the F00B response is null.");
            return errResponse;
        }
        byte[] body = response.getBody();
        if (body == null) {
            AppLogger.error(TAG, "App receive the F00B body is null.");
            return errResponse;
        }
        AppLogger.info(TAG, "App receive the F00B body len: " + body.length);
        // Six bytes cover the entity ID in bytes 0-3 and the result code in bytes 4-5.
        int length = 6;
        if (body.length < length) {
            AppLogger.error(TAG, "App receive the F00B body length is error len: " + body.length);
            return errResponse;
        }
        int entityIdLength = 4;
        byte[] resCode = new byte[2];
        resCode[0] = body[entityIdLength];
        resCode[1] = body[entityIdLength + 1];
        int res = ByteUtil.bytesToInt(resCode);

        // The status code sits in bytes 8-9, after two bytes that are skipped. Example: a 10-byte
        // body returns the result from bytes 4-5 and the status from bytes 8-9 as text; a body of
        // 6 to 9 bytes returns only the result, with the message "no data".
        length = entityIdLength + 4;
        if (body.length >= length + 2) {
            resCode = new byte[2];
            resCode[0] = body[length];
            resCode[1] = body[length + 1];

            int statusCode = ByteUtil.bytesToInt(resCode);
            AppLogger.info(TAG, "App receive the F00B res code: " + res + " statusCode: " + statusCode);
            return new BaseResponse<>(res, "success", String.valueOf(statusCode));
        }

        return new BaseResponse<>(res, "no data");
    }
}
