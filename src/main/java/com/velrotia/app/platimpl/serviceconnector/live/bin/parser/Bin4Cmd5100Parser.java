/*
 * Encodes the cmd 5100 start-charge request from a StartChargeV2Bean and decodes the reply into a
 * BaseResponse holding a new bean. The request writes device serial, gun number, account id, order
 * serial, start reason, start and billing modes and a counted list of limit conditions, then wraps
 * the payload with ByteFrameCodec.buildFrame using the bean's cmd version. The reply is read in
 * sequence: each ByteFrameCodec.readString result supplies, as its first element, the offset of
 * the next field, so every later position depends on the strings before it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.StartChargeV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.List;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;

import app.log.AppLogger;

import app.tuple.ParsedField;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;

import app.iot.signal.ByteFrameCodec;
import app.iot.signal.IntCodecWriter;

/**
 * 启动充电 (BIN 接口)
 */
public class Bin4Cmd5100Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<StartChargeV2Bean>> {
    public static final String TAG = "Bin4Cmd5100Parser";

    /**
     *有效值校验
     */
    private boolean isParamValid(final Object[] param) {
        // Only the first element is used; extra elements are ignored.
        return param != null && param.length != 0 && param[0] instanceof StartChargeV2Bean;
    }

    /**
     * Each limit is a 2-byte mode; mode 0 stops there, while any other mode adds a 2-byte value
     * length and a 4-byte value, an integer for mode 4 and a float otherwise. E.g. modes [0, 4]
     * produce 2 + (2+2+4) = 10 bytes.
     */
    private void appendLimitMode(ByteBuf buf, BaseCodec codec, List<StartChargeV2Bean.ChargeLimitMode> chargeLimitModes) {
        for (StartChargeV2Bean.ChargeLimitMode chargeLimitMode : chargeLimitModes) {
            buf.appendBytes(codec.encode(chargeLimitMode.getLimitMode()));
            if (chargeLimitMode.getLimitMode() != 0) {
                buf.appendBytes(codec.encode(chargeLimitMode.getLimitValueLen()));
                if (chargeLimitMode.getLimitMode() == 4) {
                    buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(chargeLimitMode.getIntLimitValue()));
                } else {
                    buf.appendBytes(CodecFactory.createByType(Float.class, BinLength.LEN_FOUR, false).encode(chargeLimitMode.getFloatLimitValue()));
                }
            }
        }
    }

    @Override
    public byte[] getParamsToByte(final Object[] param) {
        if (!isParamValid(param)) {
            AppLogger.error(TAG, "getParamsToByte" + ":param invalid.");
            return new byte[0];
        }
        StartChargeV2Bean request = (StartChargeV2Bean) param[0];
        ByteBuf buf = new ByteBuf();
        BaseCodec shortCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false);
        // Write order defines the payload layout, so reordering these calls changes what the
        // receiver decodes.
        ByteFrameCodec.writeString(buf, BinLength.LEN_TWO, request.getDeviceSn());
        buf.appendBytes(shortCodec.encode(request.getGunNumber()));
        ByteFrameCodec.writeString(buf, BinLength.LEN_TWO, request.getAccountId());
        AppLogger.info(TAG, "getParamsToByte accountId = " + request.getAccountId());
        ByteFrameCodec.writeString(buf, BinLength.LEN_TWO, request.getOrderSerial());
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(request.getStartReason()));
        buf.appendBytes(shortCodec.encode(request.getStartMode()));
        buf.appendBytes(shortCodec.encode(request.getBillingMode()));

        // 充电限制条件
        List<StartChargeV2Bean.ChargeLimitMode> chargeLimitModes = request.getChargeLimitModes();
        // A null limit list is sent as a count of 0 with no entries.
        int limitModeSize = chargeLimitModes == null ? 0 : chargeLimitModes.size();
        IntCodecWriter.writeEncodedInt(limitModeSize, shortCodec, buf);
        if (limitModeSize > 0) {
            appendLimitMode(buf, shortCodec, chargeLimitModes);
        }
        return ByteFrameCodec.buildFrame(buf, request.getCmdVersion());
    }

    /**
     * Reads the 2-byte gun number at pos, then the account id and order serial strings, and
     * returns the offset just past the order serial, where the caller reads the start result.
     */
    private int parseField2(byte[] rawBytes, StartChargeV2Bean responseBean, int pos) {
        int label = 2;
        byte[] temp = new byte[label];
        // Throws IndexOutOfBoundsException when fewer than 2 bytes remain at pos.
        System.arraycopy(rawBytes, pos, temp, 0, label);

        // 枪号
        responseBean.setGunNumber(ByteUtil.bytesToInt(temp));
        ParsedField accountIdSignal = ByteFrameCodec.readString(rawBytes, pos + label);
        int accountIdLastIndex = (Integer) accountIdSignal.first;
        responseBean.setAccountIdLen((Integer) accountIdSignal.second);
        responseBean.setAccountId((String) accountIdSignal.third);
        AppLogger.info(TAG, "parseResponse Bin4Cmd5109 accountIdLen = "
                + accountIdSignal.second + " accountId = " + (String) accountIdSignal.third);
        // 充电订单号
        ParsedField orderSignal = ByteFrameCodec.readString(rawBytes, accountIdLastIndex);
        int orderSignalLastIndex = (Integer) orderSignal.first;
        responseBean.setOrderSerialLen((Integer) orderSignal.second);
        responseBean.setOrderSerial((String) orderSignal.third);
        return orderSignalLastIndex;
    }

    @Override
    public BaseResponse<StartChargeV2Bean> parseResponse(final Response rawData) throws Throwable {
        if (rawData == null) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"parseResponse,response is null"}, -1, "empty body");
        }
        byte[] rawBytes = rawData.getBody();
        // A null response and an empty body both return code -1 through
        // ResponseFactory.errorResponse.
        if (rawBytes == null || rawBytes.length == 0) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"parseResponse,response body is empty"}, -1, "empty body");
        }

        StartChargeV2Bean responseBean = new StartChargeV2Bean();

        // Fixed header: 4-byte cmd version at 0..4 and 2-byte data length at 4..6, with the device
        // serial string from 6. A body too short for any fixed field makes System.arraycopy throw
        // out of parseResponse.
        int start = 0;
        int step = 4;
        byte[] temp = new byte[step];
        // 协议版本
        System.arraycopy(rawBytes, 0, temp, 0, step);
        responseBean.setCmdVersion(ByteUtil.bytesToInt(temp));

        temp = new byte[2];
        System.arraycopy(rawBytes, step, temp, 0, temp.length);
        // 数据长度
        responseBean.setDataLen(ByteUtil.bytesToInt(temp));

        ParsedField deviceSnSignal = ByteFrameCodec.readString(rawBytes, start + 6);
        int deviceSnSignalLastIndex = (Integer) deviceSnSignal.first;
        responseBean.setDeviceSnLen((Integer) deviceSnSignal.second);
        responseBean.setDeviceSn((String) deviceSnSignal.third);
        int field2LastIndex = parseField2(rawBytes, responseBean, deviceSnSignalLastIndex);

        // The 4-byte start result sits at the offset returned by parseField2.
        temp = new byte[4];
        System.arraycopy(rawBytes, field2LastIndex, temp, 0, temp.length);
        // 启动结果
        responseBean.setStartResult(ByteUtil.bytesToInt(temp));

        return new BaseResponse<>(responseBean);
    }
}
