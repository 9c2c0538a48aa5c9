/*
 * Encodes a batch of signal values for one device into a command 4306 request, and reads back the
 * per-signal error codes. The request is the device ID bytes, a 2-byte signal count, then for each
 * signal its ID bytes, a 2-byte data type, and a length and value whose encoding follows the data
 * type. The reply starts with a 2-byte return code. It may be followed by a 2-byte count and
 * 4-byte entries that pair a signal ID with its error code, and all of it is returned as strings
 * in one map.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.HashMap;
import java.util.Optional;

import app.iot.signal.ParamCodecUtil;
import app.connector.ByteHexUtil;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * 批量下发
 *
 */
public class BinCmd4306Parser implements ParamsParser<Object[]>, ResponseParser<HashMap<String, String>> {

    private static final String TAG = "BinCmd4306Parser";

    private void buildValueForStringType(ByteBuf buf, LiveSignalInfo signalInfo) {
        String value = signalInfo.getSigValue();
        // The declared data length is written first through ParamCodecUtil, then the string value
        // is encoded with that same length.
        int signalLength = Kits.parseInt(signalInfo.getDataLenth(), 64);
        ParamCodecUtil.encodeParameter(buf, signalLength, 1, 2);
        ParamCodecUtil.encodeParameter(buf, value, 2, signalLength);
    }

    /**
     * 信号组的下发参数编码.
     *
     * @param param 要下发的信号组
     * @return 编码后的字节
     */
    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length == 0 || !(param[0] instanceof DeviceSignalGroup)) {
            AppLogger.info(TAG, "invalid param");
            return new byte[0];
        }
        DeviceSignalGroup deviceSignalGroup = (DeviceSignalGroup) param[0];
        ByteBuf buf = new ByteBuf();

        buf.appendBytes(ByteUtil.hexStringToBytes(deviceSignalGroup.getDevId()));
        // When the data list is null, only the device ID is sent, with no count and no signal
        // records.
        Optional.ofNullable(deviceSignalGroup.getDataList()).
                ifPresent(liveSignalInfoList -> {
                    buf.appendByte((byte) 0x00);
                    // Only the low byte of the size is kept, so 300 signals, for example, would be
                    // written as a count of 44.
                    buf.appendByte((byte) (liveSignalInfoList.size() & 0xff));

                    for (LiveSignalInfo signalInfo : liveSignalInfoList) {
                        buf.appendBytes(ByteUtil.hexStringToBytes(signalInfo.getSignalId()));
                        buf.appendByte((byte) 0x00);
                        buf.appendByte(signalInfo.getDataType());
                        appendLengthAndValueByType(buf, signalInfo);
                    }
                });
        return buf.getBuffer();
    }

    /**
     * 根据不同的信号值来追加数据
     *
     * @param buf buf
     * @param signalInfo 信号信息
     */
    private void appendLengthAndValueByType(ByteBuf buf, LiveSignalInfo signalInfo) {
        int signalValue;
        long value;
        int byteMask = 0xff;
        // Each known type writes a 2-byte length before its value. An unknown type is only logged,
        // which leaves that signal record with no length or value.
        switch (signalInfo.getDataType()) {
            case 0:
            case 1:
                // 占一个字节
                signalValue = Kits.parseInt(signalInfo.getSigValue());
                buf.appendByte((byte) 0x00);
                buf.appendByte((byte) 0x01);
                buf.appendByte((byte) (signalValue & byteMask));
                break;
            case 2:
            case 3:
                // 占两个字节
                signalValue = Kits.parseInt(signalInfo.getSigValue());
                buf.appendByte((byte) 0x00);
                buf.appendByte((byte) 0x02);
                // The high byte goes first; for example, 300 becomes 0x00 0x02 0x01 0x2C.
                buf.appendByte((byte) ((signalValue >>> 8) & byteMask));
                buf.appendByte((byte) (signalValue & byteMask));
                break;
            case 4:
            case 8:
                // 占四个字节
                value = Kits.parseLong(signalInfo.getSigValue());
                // Only the low 32 bits of the long are written, high byte first.
                appendFourBytes(buf, value >>> 24, value >>> 16, value >>> 8, value & 0xff);
                break;
            case 5:
            case 6:
                // 占四个字节
                value = Kits.parseInt(signalInfo.getSigValue());
                appendFourBytes(buf, value >>> 24, value >>> 16, value >>> 8, value & 0xff);
                break;
            case 7:
                // float占四个字节
                float valueFloat = Float.parseFloat(signalInfo.getSigValue());
                buf.appendByte((byte) 0x00);
                buf.appendByte((byte) 0x04);
                buf.appendFloatBigEndian(valueFloat);
                break;
            case 9:
                // string后面写长度也得写值
                buildValueForStringType(buf, signalInfo);
                break;
            case 10:
                // ip地址占4个字节
                buf.appendByte((byte) 0x00);
                buf.appendByte((byte) 0x04);
                buf.appendBytes(ByteUtil.getIpArray(signalInfo.getSigValue()));
                break;
            default:
                AppLogger.info(TAG, "unknown type " + signalInfo.getDataType());
                break;
        }
    }

    private void appendFourBytes(ByteBuf buf, long byte1, long byte2, long byte3, long byte4) {
        buf.appendByte((byte) 0x00);
        buf.appendByte((byte) 0x04);
        buf.appendByte((byte) (byte1 & 0xff));
        buf.appendByte((byte) (byte2 & 0xff));
        buf.appendByte((byte) (byte3 & 0xff));
        // The fourth argument is not masked here, but the byte cast keeps only its low 8 bits
        // anyway.
        buf.appendByte((byte) byte4);
    }

    /**
     * 返回数据.
     *
     * @param response response
     * @return 返回码及出错信号的错误码
     */
    @Override
    public HashMap<String, String> parseResponse(Response response) throws Throwable {
        if (response == null || response.getBody() == null || response.getBody().length < 2) {
            AppLogger.info(TAG, "invalid response");
            return new HashMap<>();
        }
        return parseBody(response.getBody());
    }

    private HashMap<String, String> parseBody(byte[] body) {
        HashMap<String, String> errorMap = new HashMap<>();
        //2字节返回code
        int returnCode = ByteUtil.bytesToInt(new byte[] {body[0], body[1]});
        AppLogger.info(TAG, "parseBody returnCode " + returnCode + " length " + body.length);
        // Success is stored as the text 0x00, and any other code as the hex text of its two bytes.
        errorMap.put("returnCode", returnCode == 0 ? "0x00" : ByteUtil.bytesToHexString(new byte[] {body[0], body[1]}));
        // 判断是否有要设置的信号的返回code
        if (body.length > 3) {
            // 2字节信号数量
            int errorSignalNum = ByteUtil.bytesToInt(new byte[] {body[2], body[3]});
            AppLogger.error(TAG, "parseBody errorNum " + errorSignalNum);
            int index = 4;
            for (int i = 0; i < errorSignalNum; i++) {
                // Each entry needs 4 bytes, and a short trailing entry ends the loop.
                if (index + 4 > body.length) {
                    break;
                }
                // Entries are keyed by the signal ID's hex text, so a repeated ID keeps only its
                // last error code. For example, body 00 00 00 01 12 34 00 05 maps the hex of 0x12
                // 0x34 to the hex of 0x00 0x05.
                errorMap.put(ByteUtil.bytesToHexString(new byte[] {body[index], body[index + 1]}),
                        ByteUtil.bytesToHexString(new byte[] {body[index + 2], body[index + 3]}));
                StringBuilder builder = new StringBuilder("setSig Error! sigid =")
                        .append(ByteUtil.bytesToHexString(new byte[] {body[index], body[index + 1]}))
                        .append(";errorcode =");
                AppLogger.error(TAG, ByteHexUtil.appendHexTo(new byte[] {body[index + 2], body[index + 3]}, builder));
                index = index + 4;
            }
        }
        return errorMap;
    }
}
