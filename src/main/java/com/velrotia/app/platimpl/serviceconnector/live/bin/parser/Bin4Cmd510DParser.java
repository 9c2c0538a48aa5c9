/*
 * Builds a framed request that carries only a 4-byte type and uses the command version of the
 * ChargerCardV2Bean passed first; the reply is not read, and an empty bean is returned.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.renbedor.bean.ChargerCardV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;
import app.iot.signal.ByteFrameCodec;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

public class Bin4Cmd510DParser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerCardV2Bean>> {
    private static final String TAG = "Bin4Cmd510DParser";

    /**
     * Returns true when param is null or empty, and getParamsToByte treats true as the reason to
     * return an empty array.
     */
    private boolean isParamValid(Object[] param) {
        return param == null || param.length == 0;
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (isParamValid(param)) {
            AppLogger.error(TAG, "getParamsToByte:param invalid.");
            return new byte[0];
        }
        // 4字节长度
        BaseCodec fourLenCodec = CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false);

        ChargerCardV2Bean chargerBean = (ChargerCardV2Bean) param[0];

        // param must hold the bean and then an Integer type; a one-element array throws
        // ArrayIndexOutOfBoundsException here.
        Integer type = (Integer) param[1];

        ByteBuf dataBuf = new ByteBuf();
        // 类型
        dataBuf.appendBytes(fourLenCodec.encode(type));
        return ByteFrameCodec.buildFrame(dataBuf, chargerBean.getCmdVersion());
    }

    @Override
    public BaseResponse<ChargerCardV2Bean> parseResponse(Response response) throws Throwable {
        // The response is ignored: every call gets a wrapper around a new, empty bean.
        return new BaseResponse<>(new ChargerCardV2Bean());
    }

}
