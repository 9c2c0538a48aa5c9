/*
 * Requests a card data sync for one device and parses the sync result the device returns.
 * getParamsToByte writes the device serial and a 4-byte sync type, then frames the body with the
 * bean's command version. parseResponse reads a 4-byte command version, a 2-byte data length, the
 * length-prefixed serial and a 4-byte result, and tracks its position with a running index.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerCardV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;
import app.iot.signal.ByteFrameCodec;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;

import app.tuple.ParsedField;

/**
 * 充电卡同步数据
 */
public class Bin4Cmd510EParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerCardV2Bean>> {
    private static final String TAG = "Bin4Cmd510EParser";

    private boolean isParamValid(Object[] param) {
        // Besides rejecting null and empty input, this rejects a first element that is not a
        // ChargerCardV2Bean, so the later cast cannot fail; param[1] must also be present and be
        // an Integer for the cast in getParamsToByte.
        return param != null && param.length != 0 && param[0] instanceof ChargerCardV2Bean;
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (!isParamValid(param)) {
            AppLogger.error(TAG, "getParamsToByte:param invalid.");
            return new byte[0];
        }
        Integer type = (Integer) param[1];
        BaseCodec fourByteCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false);

        ChargerCardV2Bean chargerBean = (ChargerCardV2Bean) param[0];

        ByteBuf dataBuf = new ByteBuf();
        // 设备序列号
        ByteFrameCodec.writeString(dataBuf, BinLength.LEN_TWO, chargerBean.getDeviceSn());
        // 同步类型
        dataBuf.appendBytes(fourByteCodec.encode(type));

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
        // The header puts the version in bytes 0-3 and the data length in bytes 4-5, and the
        // serial begins at byte 6; a non-empty body too short for these fields makes
        // System.arraycopy throw.
        System.arraycopy(body, 0, bytesCmdVersion, 0, 4);
        cardV2Bean.setCmdVersion(ByteUtil.bytesToInt(bytesCmdVersion));
        // 数据长度
        byte[] bytesDataLen = new byte[2];
        System.arraycopy(body, 4, bytesDataLen, 0, 2);
        cardV2Bean.setDataLen(ByteUtil.bytesToInt(bytesDataLen));
        int index = 6;

        ParsedField strField = ByteFrameCodec.readString(body, index);
        // index moves to just past the serial, so the result is read from wherever the
        // variable-length serial ends.
        index = (Integer) strField.first;
        cardV2Bean.setDeviceSnLen((Integer) strField.second);
        cardV2Bean.setDeviceSn((String) strField.third);

        // 执行结果
        byte[] bytesSyncResult = new byte[4];
        System.arraycopy(body, index, bytesSyncResult, 0, 4);
        // The result is the last field read; any bytes after it are ignored.
        cardV2Bean.setSyncResult(ByteUtil.bytesToInt(bytesSyncResult));

        return new BaseResponse<>(cardV2Bean);
    }

}
