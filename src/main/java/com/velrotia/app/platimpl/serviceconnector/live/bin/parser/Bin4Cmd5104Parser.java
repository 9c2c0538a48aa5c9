/*
 * Encodes a stop-charge request and decodes the fields its reply shares with it. Both directions
 * use the same field order: device serial, two-byte gun number, account ID, order serial and
 * charge serial, each string written or read through the length-prefixed ByteFrameCodec helpers.
 * Both static methods are public, so Bin4Cmd5105Parser can build the same request and continue
 * reading its reply from the cursor returned here.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.StopChargeV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.CodecFactory;
import app.iot.signal.ByteFrameCodec;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.tuple.ParsedField;

/**
 * 解析二进制停止充电请求
 */
public class Bin4Cmd5104Parser implements ParamsParser<Object[]>
        , ResponseParser<BaseResponse<StopChargeV2Bean>> {
    public static final String TAG = "Bin4Cmd5104Parser";

    /**
     * Returns an empty array for null, empty or non-StopChargeV2Bean input instead of throwing;
     * only param[0] is read.
     */
    public static byte[] handleStopChargeRequest(Object[] param) {
        if (param == null || param.length == 0) {
            AppLogger.error(TAG, "handleStopChargeRequest:error, param null");
            return new byte[0];
        }
        Object obj = param[0];
        if (!(obj instanceof StopChargeV2Bean)) {
            AppLogger.error(TAG, "handleStopChargeRequest:error, param type error");
            return new byte[0];
        }
        StopChargeV2Bean request = (StopChargeV2Bean) obj;
        // The write order here matches the read order in parseStopChargeResponse, so the two must
        // change together when a field is added or moved.
        ByteBuf byteBuf = new ByteBuf();

        // 设备id
        // 桩编码长度
        // 桩编码号码
        ByteFrameCodec.writeString(byteBuf, BinLength.LEN_TWO, request.getDeviceSn());

        // 枪号(2个字节)，int
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
            .encode(request.getGunNumber()));
        // 帐号长度
        // 帐号
        ByteFrameCodec.writeString(byteBuf, BinLength.LEN_TWO, request.getAccountId());

        // 订单流水号长度
        // 订单流水号
        ByteFrameCodec.writeString(byteBuf, BinLength.LEN_TWO, request.getOrderSerial());

        // 充电流水号长度
        // 充电流水号
        ByteFrameCodec.writeString(byteBuf, BinLength.LEN_TWO, request.getChargeSerial());
        // The frame carries the bean's command version alongside the payload.
        return ByteFrameCodec.buildFrame(byteBuf, request.getCmdVersion());
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Delegates to the static builder so that this parser and Bin4Cmd5105Parser produce
        // identical requests.
        return handleStopChargeRequest(param);
    }

    @Override
    public BaseResponse<StopChargeV2Bean> parseResponse(Response response) throws Throwable {
        byte[] bytes = response.getBody();
        StopChargeV2Bean baseData = new StopChargeV2Bean();
        parseStopChargeResponse(bytes, baseData);
        return new BaseResponse<>(baseData);
    }

    /**
     * 解析充电响应，返回游标位
     *
     * @param bytes          bytes
     * @param baseResponse   基础数据
     * @return int
     */
    public static int parseStopChargeResponse(byte[] bytes, StopChargeV2Bean baseResponse) {
        int cursor = 0;

        // 协议版本
        // 数据长度
        ParsedField headerField = ByteFrameCodec.readHeader(bytes, cursor);
        cursor = (Integer) headerField.first;
        baseResponse.setCmdVersion((Integer) headerField.second);
        baseResponse.setDateLen((Integer) headerField.third);

        // 桩编码长度
        // 桩编码号码
        ParsedField deviceSnField = ByteFrameCodec.readString(bytes, cursor);
        cursor = (Integer) deviceSnField.first;
        baseResponse.setDeviceSn((String) deviceSnField.third);
        baseResponse.setDeviceSnLen((Integer) deviceSnField.second);

        // 枪号(2个字节)，int
        byte[] gunNumBytes = ByteUtil.getBytes(bytes, cursor, 2);
        baseResponse.setGunNumber(ByteUtil.bytesToInt(gunNumBytes));
        cursor += 2;

        // 帐号长度
        // 帐号
        ParsedField accountIdField = ByteFrameCodec.readString(bytes, cursor);
        cursor = (Integer) accountIdField.first;
        baseResponse.setAccountIdLen((Integer) accountIdField.second);
        baseResponse.setAccountId((String) accountIdField.third);

        // 订单流水号长度
        // 订单流水号
        ParsedField orderSerialField = ByteFrameCodec.readString(bytes, cursor);
        cursor = (Integer) orderSerialField.first;
        baseResponse.setOrderSerialLen((Integer) orderSerialField.second);
        baseResponse.setOrderSerial((String) orderSerialField.third);

        // 充电流水号长度
        // 充电流水号
        ParsedField chargeSerialField = ByteFrameCodec.readString(bytes, cursor);
        cursor = (Integer) chargeSerialField.first;
        baseResponse.setChargeSerialLen((Integer) chargeSerialField.second);
        baseResponse.setChargeSerial((String) chargeSerialField.third);

        return cursor;
    }
}
