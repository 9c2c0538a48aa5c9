/*
 * Builds the request body for command 0x4307 and adjusts the reply on top of the parsing inherited
 * from BinCmd0307Parser. The request is a flag, the account with a two-byte length, two
 * AES-256-CBC ciphertexts each with a two-byte length, two fixed bytes, and the random IV with its
 * length. The reply reuses the parent's result and only overrides its code from the first two body
 * bytes.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.protocol.binary.CodecFactory;
import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import app.modbus.bytes.CryptoUtil;
import app.bin.protocol.BinLength;
import app.iot.signal.IntCodecWriter;

import java.nio.charset.StandardCharsets;

/**
 * 发送内置TLS证书结果读取 取值 0x4307
 */
public class BinCmd4307Parser extends BinCmd0307Parser {
    /**
     * Length in bytes of the random AES IV, which is also sent at the end of the request after its
     * 00 10 length prefix.
     */
    private static final int IV_LEN = 16;

    @Override
    public byte[] getParamsToByte(Object[] objects) {
        // The call needs exactly three String arguments, in the order account, random password,
        // old password. Any other shape gives an empty body.
        if (objects == null || objects.length != 3 || objects[0] == null) {
            return new byte[0];
        }
        for (Object o : objects) {
            if (!(o instanceof String)) {
                return new byte[0];
            }
        }
        String account = (String) objects[0];
        String randomPwd = (String) objects[1];
        String oldPwd = (String) objects[2];
        ByteBuf buf = new ByteBuf();
        // 发送内置TLS证书默认flag=0x0001
        buf.appendByte((byte) 0x00);
        buf.appendByte((byte) 0x01);
        // 账号长度
        byte[] accountBytes = account.getBytes(StandardCharsets.UTF_8);
        // The UTF-8 byte length of the account is masked to 16 bits and written with a two-byte
        // Integer codec, so a length of 70000 would be written as 4464.
        IntCodecWriter.writeEncodedInt(accountBytes.length & 0xffff,
                CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
        // 账号字符串
        buf.appendBytes(accountBytes);
        // 加密算法需要的前置条件
        byte[] passwordHash = CryptoUtil.sha256(oldPwd);
        byte[] keyHash = CryptoUtil.sha256(randomPwd);
        byte[] ivBytes = RandomUtil.nextBytes(IV_LEN);
        byte[] enRandomPwdBytes = CryptoUtil.aes256Cbc(oldPwd.getBytes(StandardCharsets.UTF_8),
                keyHash, ivBytes, true);
        byte[] enPasswordBytes = CryptoUtil.aes256Cbc(keyHash, passwordHash, ivBytes, true);
        // 随机数（密钥）长度
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(enPasswordBytes.length & 0xffff));
        // 随机数（密钥）加密数据
        buf.appendBytes(enPasswordBytes);
        // 密码长度
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(enRandomPwdBytes.length & 0xffff));
        // 密码加密数据
        buf.appendBytes(enRandomPwdBytes);
        buf.appendByte((byte) 0x00);
        buf.appendByte((byte) 0x12);
        // 随机数据，产生16个随机Byte生成,0x0010为16,16byte
        buf.appendByte((byte) 0x00);
        buf.appendByte((byte) 0x10);
        buf.appendBytes(ivBytes);
        return buf.getBuffer();
    }

    @Override
    public BaseResponse<Integer> parseResponse(Response response) {
        BaseResponse<Integer> result = super.parseResponse(response);
        if (response == null) {
            return result;
        }
        byte[] body = response.getBody();
        if (body == null || body.length <= 1) {
            return result;
        }
        // A body that starts 00 00 keeps the parent's code. Any other two-byte value becomes the
        // new code, except 5, which also leaves the parent's code in place.
        if (body[0] != 0x00 || body[1] != 0x00) {
            int code = ByteUtil.bytesToIntString(new byte[]{body[0], body[1]});
            if (code != 5) {
                result.setCode(code);
            }
        }
        return result;
    }
}
