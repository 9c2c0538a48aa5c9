/*
 * Encodes a request made of a zero entity ID, a backup name given as hex text and a 4-byte file
 * type, and parses a reply that holds an 8-byte entity ID followed by a 4-byte result code.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

public class Bin4CmdF00AParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<String>> {
    private static final String TAG = "Bin4CmdF00AParser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Callers pass at least two elements, the backup name String and the file type; param[1]
        // is read after this check, so a one-element array throws ArrayIndexOutOfBoundsException,
        // and a null type fails the int unboxing.
        if (param == null || param.length < 1) {
            return new byte[0];
        }
        String backupName = (String) param[0];
        int fileType = (int) param[1];
        ByteBuf dataBuf = new ByteBuf();
        // 默认字段，ID 为0
        byte[] entityHeadId = ByteUtil.intToBytes(0, 8);
        dataBuf.appendBytes(entityHeadId);
        // The name bytes come from decoding the hex text, so the name must consist of hex digits,
        // and its encoded length depends on the string.
        byte[] backupNameBytes = ByteUtil.hexStringToBytes(backupName);
        dataBuf.appendBytes(backupNameBytes);
        byte[] fileTypeBytes = ByteUtil.intToBytes(fileType, 4);
        dataBuf.appendBytes(fileTypeBytes);
        return dataBuf.getBuffer();
    }

    @Override
    public BaseResponse<String> parseResponse(Response response) throws Throwable {
        if (response == null) {
            AppLogger.error(TAG, "App receive the F00A response is null.");
            return BaseResponse.fail("no data");
        }
        byte[] body = response.getBody();
        if (body == null) {
            AppLogger.error(TAG, "App receive the F00A body is null.");
            return BaseResponse.fail("body is null");
        }
        // The entity ID fills bytes 0-7 and the result fills bytes 8-11. Bodies under 8 bytes and
        // bodies of 8 to 11 bytes both fail with the length in the message; a 12-byte body returns
        // the int from bytes 8-11.
        int entityIdLength = 8;
        int length = 8;
        if (body.length < length) {
            AppLogger.error(TAG, "App receive the F00A body length is error len: " + body.length);
            return BaseResponse.fail("body length is error len: " + body.length);
        }
        length = entityIdLength + 4;
        if (body.length >= length) {
            byte[] res = new byte[4];
            System.arraycopy(body, entityIdLength, res, 0, res.length);
            int resInt = ByteUtil.bytesToInt(res);
            AppLogger.info(TAG, "res: " + resInt);
            return new BaseResponse<>(resInt, "success");
        } else {
            AppLogger.error(TAG, "parseResponse len: " + body.length);
            return BaseResponse.fail("body length is error len: " + body.length);
        }
    }
}
