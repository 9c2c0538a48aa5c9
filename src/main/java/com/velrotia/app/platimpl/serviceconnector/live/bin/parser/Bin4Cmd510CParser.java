/*
 * Serializes a batch of charging-card operations into a framed binary request and parses the
 * device's reply back into a ChargerCardV2Bean. getParamsToByte writes the device serial, card
 * capacity, operation count and parameter length, then one entry per card, and hands the body to
 * ByteFrameCodec.buildFrame with the bean's command version. parseResponse walks the reply with a
 * running byte index: a fixed header, the length-prefixed serial read by
 * ByteFrameCodec.readString, and three counters. handleList then reads fixed-width result entries,
 * and the number it reads comes from the operation-number field.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.renbedor.bean.ChargerCardV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;
import app.iot.signal.ByteFrameCodec;
import app.iot.signal.ParamCodecUtil;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;

import app.tuple.ParsedField;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 充电卡批量操作
 */
public class Bin4Cmd510CParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerCardV2Bean>> {
    private static final String TAG = "Bin4Cmd510CParser";

    /**
     * Only checks that the array has at least one element; param[0] must still be a
     * ChargerCardV2Bean, because getParamsToByte casts it without checking.
     */
    private boolean isParamValid(Object[] param) {
        return param != null && param.length != 0;
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (!isParamValid(param)) {
            AppLogger.error(TAG, "getParamsToByte:param invalid.");
            // Invalid input produces an empty array instead of an exception.
            return new byte[0];
        }
        // 2字节长度
        BaseCodec lenTowCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false);
        // 4字节长度
        BaseCodec lenFourCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false);

        ChargerCardV2Bean chargerBean = (ChargerCardV2Bean) param[0];
        ByteBuf dataBuf = new ByteBuf();
        // 设备序列号
        ByteFrameCodec.writeString(dataBuf, BinLength.LEN_TWO, chargerBean.getDeviceSn());
        // 支持ic卡数量
        dataBuf.appendBytes(lenFourCodec.encode(chargerBean.getCardAbility()));
        // 操作数量
        dataBuf.appendBytes(lenFourCodec.encode(chargerBean.getOperationNumber()));
        // 后续字段长度
        dataBuf.appendBytes(lenTowCodec.encode(chargerBean.getSignalCardParamsLen()));
        // 列表部分
        List<ChargerCardBean> cardList = chargerBean.getCardList();
        // The operation count written above comes from getOperationNumber, not from
        // cardList.size(), so the caller keeps them consistent; a null list throws
        // NullPointerException in this loop.
        for (ChargerCardBean beItem : cardList) {
            // 操作类型
            dataBuf.appendBytes(lenFourCodec.encode(beItem.getType()));
            // 卡号长度，字符串
            ParamCodecUtil.encodeParameter(dataBuf, beItem.getCardNo(), 2, 32);
            // 持卡人姓名，字符串
            ParamCodecUtil.encodeParameter(dataBuf, beItem.getCardName(), 2, 32);
        }
        // 打包Frame
        return ByteFrameCodec.buildFrame(dataBuf, chargerBean.getCmdVersion());
    }

    @Override
    public BaseResponse<ChargerCardV2Bean> parseResponse(Response response) throws Throwable {
        if (response == null) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"parseResponse: response is null"}, -1, "empty body");
        }
        byte[] body = response.getBody();
        if (body == null || body.length == 0) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"parseResponse,response body is empty"}, -1,
                "empty body");
        }
        ChargerCardV2Bean cardV2Bean = new ChargerCardV2Bean();
        // 解析指令版本号
        byte[] bytesCmdVersion = new byte[4];
        // The reply starts with a 4-byte command version at offset 0 and a 2-byte data length at
        // offset 4, so the serial starts at offset 6; a non-empty body shorter than 6 bytes makes
        // System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(body, 0, bytesCmdVersion, 0, 4);
        cardV2Bean.setCmdVersion(ByteUtil.bytesToInt(bytesCmdVersion));
        // 数据长度
        byte[] bytesDataLen = new byte[2];
        System.arraycopy(body, 4, bytesDataLen, 0, 2);
        cardV2Bean.setDataLen(ByteUtil.bytesToInt(bytesDataLen));
        int index = 6;

        ParsedField strField = ByteFrameCodec.readString(body, index);
        // readString gives the index just past the string in first, the decoded length in second
        // and the text in third; reassigning index keeps every later offset relative to where the
        // variable-length serial ended.
        index = (Integer) strField.first;
        cardV2Bean.setDeviceSnLen((Integer) strField.second);
        cardV2Bean.setDeviceSn((String) strField.third);

        // 支持的卡数量
        byte[] bytesVsSupportCard = new byte[4];
        System.arraycopy(body, index, bytesVsSupportCard, 0, 4);
        cardV2Bean.setCardAbility(ByteUtil.bytesToInt(bytesVsSupportCard));
        index += 4;


        // The operation count is kept as raw bytes because handleList decodes it again to decide
        // how many entries to read.
        byte[] bytesOperationNumber = new byte[4];
        System.arraycopy(body, index, bytesOperationNumber, 0, 4);
        cardV2Bean.setOperationNumber(ByteUtil.bytesToInt(bytesOperationNumber));
        index += 4;

        // The 2-byte per-card parameter length is stored on the bean but does not size the
        // entries; handleList uses its own fixed width.
        byte[] bytesDataItemLen = new byte[2];
        System.arraycopy(body, index, bytesDataItemLen, 0, 2);
        cardV2Bean.setSignalCardParamsLen(ByteUtil.bytesToInt(bytesDataItemLen));
        index += 2;

        ArrayList<ChargerCardBean> list = new ArrayList<>();
        handleList(body, index, bytesOperationNumber, list);
        cardV2Bean.setCardList(list);

        return new BaseResponse<>(cardV2Bean);
    }

    /**
     * Reads up to number entries of 70 bytes each (4-byte type, 32-byte card number, 32-byte name,
     * 2-byte result), starting at index. Example: with index 20, two entries and a 150-byte body,
     * entry 0 uses bytes 20-89; entry 1 would start at 90, but 150 - 90 = 60 < 70, so the loop
     * stops with one item.
     */
    private void handleList(byte[] body, int index, byte[] bytesOperationType, ArrayList<ChargerCardBean> list) {
        // 条目个数为操作数量
        int number = ByteUtil.bytesToInt(bytesOperationType);
        // 单个条目长度：操作类型4 + 卡号32 + 卡名32 + 结果2
        int itemLen = 4 + 32 + 32 + 2;
        for (int i = 0; i < number; i++) {
            // Stops instead of throwing when the remaining bytes cannot hold a whole entry, so a
            // short body yields a partial list.
            if (index < 0 || body.length - index < itemLen) {
                AppLogger.error(TAG, "handleList: body length is not enough for item " + i);
                break;
            }
            ChargerCardBean item = new ChargerCardBean();
            // 操作类型
            byte[] bytesType = new byte[4];
            System.arraycopy(body, index, bytesType, 0, 4);
            index += 4;
            // 卡号
            byte[] bytesCardNo = new byte[32];
            System.arraycopy(body, index, bytesCardNo, 0, 32);
            index += 32;

            // 卡名
            byte[] bytesCardName = new byte[32];
            System.arraycopy(body, index, bytesCardName, 0, 32);
            index += 32;

            // 单个操作的结果
            byte[] bytesRes = new byte[2];
            System.arraycopy(body, index, bytesRes, 0, 2);
            index += 2;

            item.setType(ByteUtil.bytesToInt(bytesType));
            // The fixed-width text fields are decoded as UTF-8 and trimmed; String.trim strips
            // leading and trailing characters at or below a space, which includes zero-byte
            // padding.
            item.setCardNo(new String(bytesCardNo, StandardCharsets.UTF_8).trim());
            item.setCardName(new String(bytesCardName, StandardCharsets.UTF_8).trim());
            item.setResult(ByteUtil.bytesToInt(bytesRes));
            list.add(item);
        }
    }

}
