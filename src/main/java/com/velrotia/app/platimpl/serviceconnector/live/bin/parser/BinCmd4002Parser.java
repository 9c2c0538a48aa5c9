/*
 * Builds command 4002 request bodies as tag lists and reads the reply's return code. Each request
 * starts with 4 zero bytes and a 2-byte tag count, followed by tags of a 2-byte ID, a 2-byte value
 * length and the value. The tags come either from a Bin4Cmd4002ParamBean, or from a raw ID and an
 * operation type encoded into fixed tags. The reply carries its return code in bytes 4 and 5,
 * which is returned in a BinSimpleBean. Bodies shorter than 6 bytes give a -1 response.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.Bin4Cmd4002ParamBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSimpleBean;

import java.util.Optional;

import app.protocol.binary.CodecFactory;
import app.iot.signal.IntCodecWriter;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * cmd4002.
 *
 */
public class BinCmd4002Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<BinSimpleBean>> {
    private static final String TAG = "BinCmd4002Parser";

    static Boolean hasEmptyBody(Response response) {
        // A zero-length body counts as empty, and parseResponse relies on this to route such
        // replies to the -1 result.
        return response.getBody().length <= 0;
    }

    private byte[] buildParamsByTag(Bin4Cmd4002ParamBean bean) {
        if (bean == null || Kits.isEmpty(bean.getTagParamList())) {
            return new byte[0];
        }
        ByteBuf buf = new ByteBuf();
        int valueFieldLen = 4;
        buf.appendBytes(new byte[valueFieldLen]);
        buf.appendBytes(CodecFactory
                .createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(bean.getTagParamList().size()));
        // The length written for each tag is the size of getTagLength(), and the same value picks
        // the codec width for the tag value, so the two always agree.
        bean.getTagParamList().forEach(binTagBean -> {
            buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(binTagBean.getTagId()));
            buf.appendBytes(
                    CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                            .encode(binTagBean.getTagLength().length));

            buf.appendBytes(
                    CodecFactory.createByType(Integer.class, binTagBean.getTagLength(), false)
                            .encode(binTagBean.getTagValue()));
        });
        return buf.getBuffer();
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null) {
            return new byte[0];
        }
        // 设置参数的时候
        if (param.length == 1 && param[0] instanceof Bin4Cmd4002ParamBean) {
            return buildParamsByTag((Bin4Cmd4002ParamBean) param[0]);
        }

        // This second form needs the ID bytes in param[0] and an Integer op type in param[1].
        if (param.length < 2) {
            return new byte[0];
        }

        if (!(param[1] instanceof Integer)) {
            return new byte[0];
        }

        int opType = (int) param[1];
        ByteBuf buf = new ByteBuf();
        int valueFieldLen = 4;
        buf.appendBytes(new byte[valueFieldLen]);
        // Integer.MAX_VALUE means no type is being set, so only one tag is sent. Any other op type
        // adds a second tag, which makes the count 2.
        IntCodecWriter.writeEncodedInt(opType == Integer.MAX_VALUE ? 1 : 2,
                CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
        IntCodecWriter
                .writeEncodedInt(1, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
        IntCodecWriter
                .writeEncodedInt(4, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
        // Tag 1 with length 4 carries param[0] converted to an int and written as 4 bytes. When
        // the op type is MAX_VALUE, the body ends here at 14 bytes.
        IntCodecWriter.writeEncodedInt(ByteUtil.bytesToInt((byte[]) param[0]),
                CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), buf);
        // 只有设置类型时才传这个key
        if (opType != Integer.MAX_VALUE) {
            // The extra tag 4 with length 2 carries the op type and brings the body to 20 bytes.
            IntCodecWriter
                    .writeEncodedInt(4, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
            IntCodecWriter
                    .writeEncodedInt(2, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
            buf.appendBytes(
                    CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false).encode(opType));
        }
        return buf.getBuffer();
    }

    /**
     * 响应体解析为返回码 (2 B)
     *
     * @param body 响应体
     * @return 返回相应体的实际数据类
     */
    private BinSimpleBean parseBody(byte[] body) {
        BinSimpleBean cmd4002TagResponse = new BinSimpleBean();
        // Callers must ensure the body has at least 6 bytes; parseResponse checks this first.
        cmd4002TagResponse.setReturnCode(ByteUtil.bytesToInt(new byte[] {body[4], body[5]}));
        return cmd4002TagResponse;
    }


    @Override
    public BaseResponse<BinSimpleBean> parseResponse(Response response) throws Throwable {
        if (Optional.ofNullable(response).map(BinCmd4002Parser::hasEmptyBody).orElse(true)) {
            AppLogger.info(TAG, "empty response body");
            return new BaseResponse<>(-1, "");
        }
        if (response.getBody().length < 6) {
            AppLogger.info(TAG, "response body too short");
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(parseBody(response.getBody()));
    }
}
