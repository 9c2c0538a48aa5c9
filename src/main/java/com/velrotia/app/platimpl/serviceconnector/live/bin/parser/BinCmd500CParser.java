/*
 * Builds the request that replaces one stored card number with another, and decodes the reply for
 * that card. getParamsToByte writes a two-byte data-field length, then the card index, card id,
 * and the old and new card numbers. parseResponse turns the reply into a ChargerCardBean and uses
 * the reply's return code as the response code.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Optional;

import app.protocol.binary.CodecFactory;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.iot.signal.ParamCodecUtil;

/**
 * Cmd500CParser
 *
 */
public class BinCmd500CParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerCardBean>> {
    private static final String TAG = "BinCmd500BParser";

    static Boolean checkEmptyBody(Response response) {
        return response.getBody().length <= 0;
    }

    /**
     * Needs 76 bytes: the card number at 10-41, the card name at 42-73, and a two-byte return code
     * at 74-75. Both strings are decoded as UTF-8 and trimmed, which removes spaces and control
     * characters at either end.
     */
    private BaseResponse<ChargerCardBean> parseBody(byte[] body) {
        if (body.length < 76) {
            AppLogger.error(TAG, "response body too short");
            return new BaseResponse<>(-1, "");
        }
        ChargerCardBean bean = new ChargerCardBean();
        bean.setCardNo(new String(Arrays.copyOfRange(body,
                10, 42), StandardCharsets.UTF_8).trim());
        bean.setCardName(new String(Arrays.copyOfRange(body,
                42, 74), StandardCharsets.UTF_8).trim());
        int retCode = ByteUtil.bytesToInt(new byte[]{body[74], body[75]});
        return new BaseResponse<>(retCode, "", bean);
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Expects exactly this order: card index (Integer), card id (Integer), old card (String),
        // new card (String). Other types fail with ClassCastException at the casts below.
        if (param == null || param.length < 4) {
            AppLogger.info(TAG, "Invalid 500C param");
            return new byte[0];
        }
        int cardIndex = (int) param[0];
        int cardId = (int) param[1];
        String oldCard = (String) param[2];
        String newCard = (String) param[3];
        ByteBuf buf = new ByteBuf();
        // 数据域长度
        int length = 4 + 68;
        // 72 is the field sum 4 + 4 + 32 + 32. The two length bytes themselves are not counted.
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(length));
        // 卡索引
        buf.appendBytes(ByteUtil.intToBytes(cardIndex, 4));
        // 4字节卡id
        buf.appendBytes(ByteUtil.intToBytes(cardId, 4));
        // 32字节旧卡卡号
        ParamCodecUtil.encodeParameter(buf, oldCard, 2, 32);
        // 32字节新卡卡号
        ParamCodecUtil.encodeParameter(buf, newCard, 2, 32);
        return buf.getBuffer();
    }

    @Override
    public BaseResponse<ChargerCardBean> parseResponse(Response response) throws Throwable {
        // A null response or empty body gives code -1 with no bean.
        if (Optional.ofNullable(response).map(BinCmd500CParser::checkEmptyBody).orElse(Boolean.TRUE)) {
            AppLogger.info(TAG, "empty response body");
            return new BaseResponse<>(-1, "");
        }
        return parseBody(response.getBody());
    }
}
