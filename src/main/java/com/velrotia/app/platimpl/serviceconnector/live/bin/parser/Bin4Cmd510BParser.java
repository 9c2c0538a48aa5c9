/*
 * Builds and decodes the binary request and reply for reading the card list held by a charger.
 * Unlike the sibling parsers it keeps no inherited buffer. getParamsToByte writes the
 * length-prefixed device serial number into a new ByteBuf and wraps it with ByteFrameCodec, and
 * parseResponse reads the reply body from index 0. The reply is a fixed header, the device serial
 * number, card ability, card count and per-card size, followed by 64-byte card records that
 * getChargerCardBeans turns into ChargerCardBean objects.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.renbedor.bean.ChargerCardV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;
import app.iot.signal.ByteFrameCodec;
import app.tuple.ParsedField;

public class Bin4Cmd510BParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerCardV2Bean>> {
    private static final String TAG = "Bin4Cmd510BParser";

    /**
     * Each record is 32 bytes of card number followed by 32 bytes of card name, decoded as UTF-8.
     * The strings are trimmed, which drops padding at the ends, since String.trim removes
     * characters up to U+0020, zero bytes included. The stride is fixed at 64 and does not use the
     * stored per-card size.
     */
    @NonNull
    private ArrayList<ChargerCardBean> getChargerCardBeans(byte[] tmpHexData, ChargerCardV2Bean chargerCardV2Bean, int deltaIndex) {
        ArrayList<ChargerCardBean> chargerCardBeans = new ArrayList<>();
        byte[] tmpCardNo;
        byte[] tmpCardName;
        for (int i = 0; i < chargerCardV2Bean.getCardNumber(); i++) {
            // The loop stops at the first record that does not fit, so the list can be shorter
            // than the card count. For example, with cards starting at 30 in a 150-byte body, card
            // 0 uses 30-93 and card 1 would end at 158, leaving one card.
            if (deltaIndex < 0 || deltaIndex + 64 > tmpHexData.length) {
                AppLogger.error(TAG, "getChargerCardBeans data length is insufficient at index " + i);
                break;
            }
            tmpCardNo = new byte[32];         //卡编号
            tmpCardName = new byte[32];       //卡名称
            ChargerCardBean chargerCardBean = new ChargerCardBean();

            System.arraycopy(tmpHexData, deltaIndex, tmpCardNo, 0, 32);
            System.arraycopy(tmpHexData, deltaIndex + 32, tmpCardName, 0, 32);
            deltaIndex += 64;
            chargerCardBean.setCardNo(new String(tmpCardNo, StandardCharsets.UTF_8).trim());
            chargerCardBean.setCardName(new String(tmpCardName, StandardCharsets.UTF_8).trim());
            chargerCardBeans.add(chargerCardBean);
        }
        return chargerCardBeans;
    }

    /**
     * 校验入参是否合法
     * @param param 指令入参
     * @return 指令入参是否合法
     */
    private boolean isParamValid(Object[] param) {
        // 参数校验：param[0]必须是ChargerCardV2Bean类型
        return !(param == null || param.length == 0 || !(param[0] instanceof ChargerCardV2Bean));
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Null, empty or wrongly typed parameters give an empty array instead of a frame.
        if (!isParamValid(param)) {
            AppLogger.error(TAG, "getParamsToByte:param invalid.");
            return new byte[0];
        }
        ChargerCardV2Bean chargerCardBean = (ChargerCardV2Bean) param[0];
        ByteBuf byteBuf = new ByteBuf();
        // [LP]终端设备序列号/字符串长度, 2 Byte
        // [LP]终端设备序列号/字符串
        ByteFrameCodec.writeString(byteBuf, BinLength.LEN_TWO, chargerCardBean.getDeviceSn());
        return ByteFrameCodec.buildFrame(byteBuf, chargerCardBean.getCmdVersion());
    }

    @Override
    public BaseResponse<ChargerCardV2Bean> parseResponse(Response response) throws Throwable {
        // 第1步：统一空响应检查
        if (response == null) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"parseResponse: response is null"},
                    -1, "empty body");
        }
        byte[] responseData = response.getBody();
        // 第2步：统一响应体校验
        if (responseData == null || responseData.length == 0) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"parseResponse,response body is empty"},
                    -1, "empty body");
        }

        // The fixed header holds the command version in bytes 0-3 and the data length in bytes
        // 4-5. The device serial number starts at 6.
        ChargerCardV2Bean chargerCardV2Bean = new ChargerCardV2Bean();
        int deltaIndex = 0;
        byte[] hexCmdVersion = new byte[4];    //指令基础版本
        byte[] hexDataLen = new byte[2];       //该指令版本的数据参数长度

        System.arraycopy(responseData, deltaIndex, hexCmdVersion, 0, 4);
        chargerCardV2Bean.setCmdVersion(ByteUtil.bytesToInt(hexCmdVersion));
        deltaIndex += 4;

        System.arraycopy(responseData, deltaIndex, hexDataLen, 0, 2);
        chargerCardV2Bean.setDataLen(ByteUtil.bytesToInt(hexDataLen));
        deltaIndex += 2;

        // 解析终端设备序列号/字符串
        ParsedField parseDevSn = ByteFrameCodec.readString(responseData, deltaIndex);
        // The parsed field is used as follows: first is the next read index, second the serial
        // number length and third the serial number text.
        deltaIndex = (Integer) parseDevSn.first;
        chargerCardV2Bean.setDeviceSnLen((Integer) parseDevSn.second);
        chargerCardV2Bean.setDeviceSn((String) parseDevSn.third);

        byte[] hexCardAbility = new byte[4];    //当前终端支持的持卡器能力码
        byte[] hexCardNumber = new byte[4];     //卡数量
        byte[] hexSignalCardParamsLen = new byte[2];     //每张卡的卡编号和卡名称占用的字节数量
        // After the serial number come 4 bytes of card ability, 4 of card count and 2 of per-card
        // size, read in that order before the card records.
        System.arraycopy(responseData, deltaIndex, hexCardAbility, 0, 4);
        chargerCardV2Bean.setCardAbility(ByteUtil.bytesToInt(hexCardAbility));
        deltaIndex += 4;
        System.arraycopy(responseData, deltaIndex, hexCardNumber, 0, 4);
        chargerCardV2Bean.setCardNumber(ByteUtil.bytesToInt(hexCardNumber));
        deltaIndex += 4;
        System.arraycopy(responseData, deltaIndex, hexSignalCardParamsLen, 0, 2);
        chargerCardV2Bean.setSignalCardParamsLen(ByteUtil.bytesToInt(hexSignalCardParamsLen));
        deltaIndex += 2;

        chargerCardV2Bean.setCardList(getChargerCardBeans(responseData, chargerCardV2Bean, deltaIndex));

        // No code is set here; the decoded bean is wrapped as is.
        return new BaseResponse<>(chargerCardV2Bean);
    }
}
