/*
 * Decodes a charger card list reply into ChargerCardBean items, each holding a card number and
 * name. A null response or empty body yields a successful empty list. Otherwise parseBody reads a
 * card count and then fixed 64-byte records.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

/**
 * Cmd500BParser
 *
 */
public class BinCmd500BParser implements ResponseParser<BaseResponse<List<ChargerCardBean>>> {
    private static final String TAG = "BinCmd500BParser";

    /**
     * Called through Optional in parseResponse, so it only ever receives non-null responses.
     */
    static Boolean checkEmptyBody(Response response) {
        return response.getBody().length <= 0;
    }

    private List<ChargerCardBean> parseBody(byte[] body) {
        // A body this short gives an empty list, which the caller still wraps as a success.
        if (body.length < 6) {
            AppLogger.error(TAG, "response body too short");
            return new ArrayList<>();
        }
        // Bytes 0-1 are skipped. The count occupies bytes 2-5, and records start at byte 6.
        int cardNums = ByteUtil.bytesToInt(new byte[]{body[2], body[3], body[4], body[5]});
        // Example: a 140-byte body holds (140 - 6) / 64 = 2 whole records. A declared count of 5
        // is clamped to 2, and a negative count to 0.
        int maxCardNums = (body.length - 6) / 64;
        if (cardNums < 0 || cardNums > maxCardNums) {
            AppLogger.error(TAG, "card num does not match response body length: " + cardNums);
            cardNums = Math.max(0, Math.min(cardNums, maxCardNums));
        }
        List<ChargerCardBean> list = new ArrayList<>(cardNums);
        int offset;
        for (int i = 0; i < cardNums; i++) {
            ChargerCardBean bean = new ChargerCardBean();
            offset = i * 64;
            // Each 64-byte record is a 32-byte card number followed by a 32-byte card name.
            bean.setCardNo(ByteBuf.bytetoString(Arrays.copyOfRange(body,
                    6 + offset, 38 + offset)));
            bean.setCardName(ByteBuf.bytetoString(Arrays.copyOfRange(body,
                    38 + offset, 70 + offset)));
            list.add(bean);
        }
        return list;
    }

    @Override
    public BaseResponse<List<ChargerCardBean>> parseResponse(Response response) throws Throwable {
        if (Optional.ofNullable(response).map(BinCmd500BParser::checkEmptyBody).orElse(Boolean.TRUE)) {
            AppLogger.info(TAG, "empty response body");
            return new BaseResponse<>(new ArrayList<>());
        }
        return new BaseResponse<>(parseBody(response.getBody()));
    }
}
