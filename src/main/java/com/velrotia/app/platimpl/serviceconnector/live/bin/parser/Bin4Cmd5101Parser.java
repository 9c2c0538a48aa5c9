/*
 * Encodes the cmd 5101 charge request and decodes its reply into a StartChargeV2Bean. The request
 * is device serial, 2-byte gun number, account id, order serial and charge serial, framed by
 * ByteFrameCodec.buildFrame with the bean's cmd version. The reply carries the same fields after a
 * 4-byte version and 2-byte length, then ends with three 4-byte values: start result, actual start
 * time and start reason.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.StartChargeV2Bean;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;

import app.tuple.ParsedField;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import app.iot.signal.ByteFrameCodec;

/**
 * 充电指令解析(cmd 5101) BIN 接口
 */
public class Bin4Cmd5101Parser implements ParamsParser<Object[]>, ResponseParser<StartChargeV2Bean> {


    @Override
    public byte[] getParamsToByte(final Object[] param) {
        // A null, empty or wrongly typed parameter array yields an empty byte array.
        if (param == null || param.length == 0) {
            return new byte[0];
        }
        if (!(param[0] instanceof StartChargeV2Bean)) {
            return new byte[0];
        }
        StartChargeV2Bean request = (StartChargeV2Bean) param[0];
        ByteBuf buf = new ByteBuf();
        BaseCodec shortCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false);
        // parseResponse reads these strings back in this same order.
        ByteFrameCodec.writeString(buf, BinLength.LEN_TWO, request.getDeviceSn());
        buf.appendBytes(shortCodec.encode(request.getGunNumber()));
        ByteFrameCodec.writeString(buf, BinLength.LEN_TWO, request.getAccountId());
        ByteFrameCodec.writeString(buf, BinLength.LEN_TWO, request.getOrderSerial());
        ByteFrameCodec.writeString(buf, BinLength.LEN_TWO, request.getChargeSerial());
        return ByteFrameCodec.buildFrame(buf, request.getCmdVersion());
    }

    @Override
    public StartChargeV2Bean parseResponse(final Response rawData) throws Throwable {
        // Requires a non-null response and body; a null one throws, as does a body shorter than
        // any fixed field read below.
        StartChargeV2Bean responseBean = new StartChargeV2Bean();

        int start = 0;
        int step = 4;
        byte[] rawBytes = rawData.getBody();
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

        // Reuses the 2-byte array from the data-length read, so the gun number is the 2 bytes
        // right after the device serial.
        System.arraycopy(rawBytes, deviceSnSignalLastIndex, temp, 0, 2);
        // 枪号
        responseBean.setGunNumber(ByteUtil.bytesToInt(temp));
        // The account id starts 2 bytes after the serial, past the gun number.
        ParsedField accountIdSignal = ByteFrameCodec.readString(rawBytes, deviceSnSignalLastIndex + 2);
        int accountIdSignalLastIndex = (Integer) accountIdSignal.first;
        responseBean.setAccountIdLen((Integer) accountIdSignal.second);
        responseBean.setAccountId((String) accountIdSignal.third);

        // 充电订单号
        ParsedField orderSignal = ByteFrameCodec.readString(rawBytes, accountIdSignalLastIndex);
        int orderSignalLastIndex = (Integer) orderSignal.first;
        responseBean.setOrderSerialLen((Integer) orderSignal.second);
        responseBean.setOrderSerial((String) orderSignal.third);

        // 充电流水号
        ParsedField chargeSerialSignal = ByteFrameCodec.readString(rawBytes, orderSignalLastIndex);
        // The offset past the charge serial anchors the last three fields at +0, +4 and +8, so 12
        // bytes must remain after it.
        int extDevIdWithOffset = (Integer) chargeSerialSignal.first;
        responseBean.setChargeSerialLen((Integer) chargeSerialSignal.second);
        responseBean.setChargeSerial((String) chargeSerialSignal.third);

        temp = new byte[4];
        // 启动结果
        System.arraycopy(rawBytes, extDevIdWithOffset, temp, 0, temp.length);
        responseBean.setStartResult(ByteUtil.bytesToInt(temp));

        // 实际充电开始时间
        temp = new byte[4];
        System.arraycopy(rawBytes, extDevIdWithOffset + 4, temp, 0, temp.length);
        // The start time is converted with byteToLong, unlike the neighbouring int fields.
        responseBean.setChargeStartTime(ByteUtil.byteToLong(temp));

        temp = new byte[4];
        System.arraycopy(rawBytes, extDevIdWithOffset + 8, temp, 0, temp.length);
        responseBean.setStartReason(ByteUtil.bytesToInt(temp));

        return responseBean;
    }
}
