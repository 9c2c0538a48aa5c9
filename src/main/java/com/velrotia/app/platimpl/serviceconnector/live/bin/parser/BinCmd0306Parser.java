/*
 * Builds the 0306 set-signal request from a DeviceSignalGroup and reads the device's reply.
 * getParamsToByte writes the device type id, the device id and a one-byte signal count, then for
 * each signal its id, a type byte and a value field. setByteBuffer, setByteBufferExtra and
 * setByteBufferExtraNewDataType split the value encoding by data type, each appending a length and
 * the value to the same ByteBuf. parseResponse returns a map whose "returnCode" key holds the hex
 * of the first reply byte, plus one entry for each failed signal id mapped to its error code.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import app.bin.BinDataType;
import app.bin.helper.BinCmdBaseHelper;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.iot.signal.ParamCodecUtil;

/**
 * * bin命令，设置设备信号量 0x06
 *
 */
public class BinCmd0306Parser implements ParamsParser<Object[]>, ResponseParser<HashMap<String, String>> {
    private static final String TAG = "BinCmd0306Parser";

    /**
     * Returns the big-endian 8-byte form, because a ByteBuffer defaults to big-endian; 1L gives 00
     * 00 00 00 00 00 00 01.
     */
    private byte[] longToBytes(long data) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(0, data);
        return buffer.array();
    }

    /**
     * Writes a 4-byte value field: the length 00 04, then the low byte of each argument in the
     * order given. Callers pass the value shifted right by 24, 16, 8 and 0, so 0x12345678 gives 00
     * 04 12 34 56 78, and any bits above 32 are dropped.
     */
    private void setByte(ByteBuf byteBuf, long data3, long data2, long data1, long data0) {
        // 整型根据实际数据转化为4字节
        byteBuf.appendByte((byte) 0);
        byteBuf.appendByte((byte) 4);
        byteBuf.appendByte((byte) (data3 & 0xFF));
        byteBuf.appendByte((byte) (data2 & 0xFF));
        byteBuf.appendByte((byte) (data1 & 0xFF));
        byteBuf.appendByte((byte) (data0 & 0xFF));
    }

    /**
     * Encodes the value field of signal i as a 2-byte big-endian length followed by the value.
     * Types 0-4 are handled here and the rest further down. A null value writes nothing, leaving
     * the id and type byte already appended without a value; an unparsable value writes a zero length.
     */
    private void setByteBuffer(List<LiveSignalInfo> curDataList, ByteBuf byteBuf, int i) {
        AppLogger.info(TAG, "setByteBuffer value " + curDataList.get(i).getSigValue());
        if (curDataList.get(i).getSigValue() == null) {
            AppLogger.error(TAG, "setByteBuffer sigValue is null");
            return;
        }
        try {
            byte dataType = curDataList.get(i).getDataType();
            if (dataType == 0 || dataType == 1) {
                // Types 0 and 1 keep only the low 8 bits, so "300" (0x12C) is sent as 00 01 2C.
                int end = Integer.parseInt(curDataList.get(i).getSigValue());
                byteBuf.appendByte((byte) 0);
                byteBuf.appendByte((byte) 1);
                byteBuf.appendByte((byte) (end & 0xFF));
            } else if (dataType == 2 || dataType == 3) {
                // Types 2 and 3 keep the low 16 bits, high byte first, so "258" gives 00 02 01 02.
                int end = Integer.parseInt(curDataList.get(i).getSigValue());
                byteBuf.appendByte((byte) 0);
                byteBuf.appendByte((byte) 2);
                byteBuf.appendByte((byte) ((end >>> 8) & 0xFF));
                byteBuf.appendByte((byte) (end & 0xFF));
            } else if (dataType == 4) {
                // The value is parsed as a long so that values up to 4294967295 fit before setByte
                // keeps the low 32 bits.
                long end = Long.parseLong(curDataList.get(i).getSigValue());
                setByte(byteBuf, end >>> 24, end >>> 16, end >>> 8, end & 0xFF);
            } else {
                // The call sits inside the try, so a NumberFormatException from parsing in the
                // later methods also lands in the catch below.
                setByteBufferExtra(curDataList, byteBuf, i);
            }
        } catch (NumberFormatException numberFormatException) {
            AppLogger.error(TAG, "setByteBuffer.NumberFormatException:" + numberFormatException.getMessage());
            // A failed parse writes the length 00 00 in place of a value.
            byteBuf.appendByte((byte) 0);
            byteBuf.appendByte((byte) 0);
        }
    }

    /**
     * Handles types 5 to 10 and passes any other code on. Parse exceptions are not caught here but
     * in setByteBuffer.
     */
    private void setByteBufferExtra(List<LiveSignalInfo> curDataList, ByteBuf byteBuf, int i) {
        switch (curDataList.get(i).getDataType()) {
            // 5:有符号整型，4字节；6:无符号整型，4字节
            case 5:
            case 6:
                // Types 5 and 6 are both parsed as a signed int, so text above 2147483647 fails to
                // parse and takes the zero-length path.
                int data = Integer.parseInt(curDataList.get(i).getSigValue());
                setByte(byteBuf, data >>> 24, data >>> 16, data >>> 8, data & 0xFF);
                break;
            case 7:
                // 7:单精度浮点，4字节
                float floatFormat = Float.parseFloat(curDataList.get(i).getSigValue());
                byteBuf.appendByte((byte) 0);
                byteBuf.appendByte((byte) 4);
                // Writes the length 00 04, then the float's four bytes, high byte first.
                byteBuf.appendFloatBigEndian(floatFormat);
                break;
            case 8:
                // Type 8 parses a long and keeps the low 32 bits, the same as type 4.
                long data1 = Long.parseLong(curDataList.get(i).getSigValue());
                setByte(byteBuf, data1 >>> 24, data1 >>> 16, data1 >>> 8, data1 & 0xFF);
                break;
            case 9:
                // 特殊处理字符串内容
                LiveSignalInfo liveSignalInfo = curDataList.get(i);
                String value = liveSignalInfo.getSigValue();
                // The value is first formatted to the signal's declared data length. The length
                // written is the UTF-8 byte count of that result, not its character count, so "中"
                // counts as 3.
                String formatValue = BinCmdBaseHelper.formatSignalValue(
                        "STRING", liveSignalInfo.getDataLenth(), value);
                int length = formatValue.getBytes(StandardCharsets.UTF_8).length;
                ParamCodecUtil.encodeParameter(byteBuf, length, 1, 2);
                ParamCodecUtil.encodeParameter(byteBuf, formatValue, 2, length);
                break;
            case 10:
                // Type 10 is an IPv4 field: the length 00 04, then the address bytes from
                // ByteUtil.getIpArray.
                byteBuf.appendByte((byte) 0);
                byteBuf.appendByte((byte) 4);
                byteBuf.appendBytes(ByteUtil.getIpArray(curDataList.get(i).getSigValue()));
                break;
            default:
                setByteBufferExtraNewDataType(curDataList, byteBuf, i);
                break;
        }
    }

    /**
     * Encodes the type codes defined in BinDataType. The checks are independent ifs, not else-ifs.
     * A type that matches none of them appends nothing after the type byte, leaving that signal
     * without a value field.
     */
    private void setByteBufferExtraNewDataType(List<LiveSignalInfo> curDataList, ByteBuf byteBuf, int i) {
        LiveSignalInfo signalInfo = curDataList.get(i);
        AppLogger.info(TAG, "setByteBufferExtraNewDataType id " + signalInfo.getSignalId() + " type " +
                signalInfo.getDataType() + " sigValue " + signalInfo.getSigValue());
        byte type = signalInfo.getDataType();
        String value = signalInfo.getSigValue();
        if (type == BinDataType.DATE.typeCode ||
                type == BinDataType.DTSHORT.typeCode ||
                type == BinDataType.DTFULL.typeCode ||
                type == BinDataType.TIME.typeCode) {
            // Date and time types are sent as the low 32 bits of the parsed number in a 4-byte
            // field.
            long end = Kits.parseLong(value);
            setByte(byteBuf, end >>> 24, end >>> 16, end >>> 8, end & 0xFF);
        }
        if (type == BinDataType.DOUBLE.typeCode) {
            byteBuf.appendByte((byte) 0);
            byteBuf.appendByte((byte) 8);
            // DOUBLE and LONG use 8-byte fields with the length 00 08; LONG goes through
            // longToBytes, so it is big-endian.
            byteBuf.appendBytes(ByteUtil.doubleToBytes(Kits.parseDouble(value)));
        }
        if (type == BinDataType.LONG.typeCode) {
            byteBuf.appendByte((byte) 0);
            byteBuf.appendByte((byte) 8);
            byteBuf.appendBytes(longToBytes(Kits.parseLong(value)));
        }
        if (type == BinDataType.IPV6.typeCode) {
            byteBuf.appendByte((byte) 0);
            byteBuf.appendByte((byte) 16);
            // IPv6 uses a 16-byte field, built by ByteUtil.ipV6ToByte.
            byteBuf.appendBytes(ByteUtil.ipV6ToByte(value));
        }
        if (type == BinDataType.HM.typeCode) {
            // A value with no colon is taken as a number and formatted to "HH:mm" first.
            if (!value.contains(":")) {
                value = DateUtils.getDatetime("HH:mm", Kits.parseLong(value));
            }
            String[] times = value.split(":");
            // Each part gets its own 2-byte field, so "08:30" becomes 00 02 00 08 00 02 00 1E.
            for (String time : times) {
                // 特殊的时间类型只有最低2字节
                int end = Kits.parseInt(time);
                byteBuf.appendByte((byte) 0);
                byteBuf.appendByte((byte) 2);
                byteBuf.appendByte((byte) ((end >>> 8) & 0xFF));
                byteBuf.appendByte((byte) (end & 0xFF));
            }
        }
        if (type == BinDataType.ENUM16.typeCode || type == BinDataType.ENUM8.typeCode) {
            // ENUM8 and ENUM16 both send only the low byte, the same as types 0 and 1.
            int end = Integer.parseInt(curDataList.get(i).getSigValue());
            byteBuf.appendByte((byte) 0);
            byteBuf.appendByte((byte) 1);
            byteBuf.appendByte((byte) (end & 0xFF));
        }
        AppLogger.info(TAG, "setByteBufferExtraNewDataType id " + signalInfo.getSignalId() +
                " type " + type + " sigValue " + value + " not support");
    }

    @Override
    public byte[] getParamsToByte(Object[] params) {
        // A null or empty array, a null first element or any type other than DeviceSignalGroup
        // gives an empty array.
        if (params == null || params.length == 0 || params[0] == null) {
            return new byte[0];
        }
        if (params[0] instanceof DeviceSignalGroup) {
            DeviceSignalGroup signalGroup = (DeviceSignalGroup) params[0];
            ByteBuf paramBuf = new ByteBuf();
            // 设备信息
            paramBuf.appendBytes(ByteUtil.hexStringToBytes(signalGroup.getDevTypeId()));
            // The width of each id comes from its hex string, at two hex digits per byte.
            paramBuf.appendBytes(ByteUtil.hexStringToBytes(signalGroup.getDevId()));
            // signal数量
            int size = signalGroup.getDataList().size();
            // The count takes one byte, which holds the low 8 bits of the list size.
            paramBuf.appendByte((byte) (size & 0xFF));
            for (int i = 0; i < size; i++) {
                // 信号id、数据类型，再按数据类型对数值域编码
                paramBuf.appendBytes(ByteUtil.hexStringToBytes(
                        signalGroup.getDataList().get(i).getSignalId()));
                // The id and the type byte come before the value field, and the value encoder
                // branches on that same type.
                paramBuf.appendByte(signalGroup.getDataList().get(i).getDataType());
                setByteBuffer(signalGroup.getDataList(), paramBuf, i);
            }
            return paramBuf.getBuffer();
        }
        return new byte[0];
    }

    @Override
    public HashMap<String, String> parseResponse(Response response) throws Throwable {
        HashMap<String, String> result = new HashMap<>();
        byte[] payload = response.getBody();
        // 兼容空数据返回
        if (payload == null || payload.length <= 0) {
            // An empty body is treated as failure code "0x01".
            result.put("returnCode", "0x01");
            return result;
        }
        // 0x00 表示无异常
        byte responseCode = payload[0];
        // The reply is a success only when the hex form of the first byte equals "0x00"; the map
        // then holds only returnCode.
        if ("0x00".equals(ByteUtil.bytesToHexString(new byte[] {responseCode}))) {
            result.put("returnCode", "0x00");
        } else {
            // 优先设置返回码
            result.put("returnCode", ByteUtil.bytesToHexString(new byte[] {responseCode}));
            // 获取服务端返回的错误信号id
            if (response.getBody().length > 3) {
                // Byte 1 is the number of error entries. Each entry is 3 bytes, starting at offset
                // 2: a 2-byte signal id, then a 1-byte error code, stored under the id's hex.
                int signalErrNum = ByteUtil.bytesToIntString(new byte[] {payload[1]});
                int signalErrCode = 2;
                // The loop stops at the stated count or when a full entry no longer fits. For
                // example, the body 01 02 00 0A 03 00 0B 04 yields entries for ids 00 0A and 00
                // 0B, with codes 03 and 04.
                for (int i = 0; i < signalErrNum && signalErrCode + 2 < payload.length; i++) {
                    result.put(ByteUtil.bytesToHexString(new byte[] {payload[signalErrCode], payload[signalErrCode
                            + 1]}), ByteUtil.bytesToHexString(new byte[] {payload[signalErrCode + 2]}));
                    AppLogger.error(TAG, "setSig Error!" +
                                    " sigid =" + ByteUtil.bytesToHexString(new byte[]
                            {payload[signalErrCode], payload[signalErrCode + 1]}) + ";" +
                            "errorcode =" + ByteUtil.bytesToHexString(new byte[] {payload[signalErrCode + 2]}));
                    signalErrCode += 3;
                }
            }
        }
        return result;
    }
}
