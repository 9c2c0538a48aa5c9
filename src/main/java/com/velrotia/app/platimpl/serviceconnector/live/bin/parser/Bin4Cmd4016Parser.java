/*
 * Builds the 4016 request and reads the latest login time from a tag-length-value reply. The
 * request is four zero bytes followed by three two-byte values: 1, a parameter count of 1 and
 * parameter id 0. The reply skips its first 4 bytes and reads a count from bytes 4 to 5. It then
 * walks entries made of an id, a length and a value, and stops early when the buffer runs short.
 * Only the entry with id 1 is used; its value is converted from seconds to milliseconds. If no
 * such entry is found, the result is a failure.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.usermanager.bean.LoginUserInfoBean;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;

import app.modbus.bytes.ByteConverter;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * <p>Bin cmd为4016,获取上一次登录时间，单位为秒
 */
public class Bin4Cmd4016Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<LoginUserInfoBean>> {
    private static final int TAG_LATEST_LOGIN_TIME = 1;

    @Override
    public byte[] getParamsToByte(Object[] param) {
        ByteBuf byteBuf = new ByteBuf();
        byteBuf.appendBytes(new byte[4]);
        // One codec is reused for all three two-byte fields.
        BaseCodec codec = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false);
        byteBuf.appendBytes(codec.encode(1));

        // 参数个数
        byteBuf.appendBytes(codec.encode(1));

        // 参数id
        byteBuf.appendBytes(codec.encode(0));
        return byteBuf.getBuffer();
    }

    @Override
    public BaseResponse<LoginUserInfoBean> parseResponse(Response response) throws Throwable {
        byte[] body = response.getBody();
        // Six bytes is the minimum: the 4 skipped bytes plus the 2-byte count.
        if (body == null || body.length < 6) {
            return BaseResponse.fail("Device Give Wrong Result.");
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(body);
        ((Buffer) byteBuffer).position(4);
        int count = ByteConverter.readUnsignedShort(byteBuffer);
        LoginUserInfoBean userInfo = new LoginUserInfoBean();
        boolean hasLatestLoginTime = false;
        // Every bounds check breaks out of the loop instead of failing, so entries read before a
        // truncation still count.
        for (int i = 0; i < count; i++) {
            if (byteBuffer.remaining() < 2) {
                break;
            }
            int paramId = ByteConverter.readUnsignedShort(byteBuffer);
            if (byteBuffer.remaining() < 2) {
                break;
            }
            int paramValueLength = ByteConverter.readUnsignedShort(byteBuffer);
            if (paramValueLength > byteBuffer.remaining()) {
                break;
            }
            if (paramId == TAG_LATEST_LOGIN_TIME) {
                // The value bytes are reversed before bytesToInt4, so they are read in the
                // opposite order to how they arrive.
                long latestLoginTime = ByteConverter.bytesToInt4(ByteUtil.reverseArray(
                        ByteUtil.getBytes(body, byteBuffer.position(), paramValueLength)
                ));
                // The time is multiplied as a long, so 1,700,000,000 seconds becomes
                // 1,700,000,000,000 ms without overflowing.
                userInfo.setLatestLoginTime(latestLoginTime * 1000L);
                hasLatestLoginTime = true;
            }
            ((Buffer) byteBuffer).position(byteBuffer.position() + paramValueLength);
        }
        return hasLatestLoginTime ? new BaseResponse<>(userInfo) : BaseResponse.fail("Device Give Wrong Result.");
    }
}
