/*
 * Builds the 0307 change-password request and maps the reply to a BaseResponse. getParamsToByte
 * hashes both passwords with SHA-256 and draws one random 16-byte IV. It encrypts the new password
 * with AES-256-CBC keyed by the old password's hash, and the old hash keyed by the new hash. It
 * then lays out the user name, both ciphertexts and the IV with length prefixes. parseResponse
 * reads a 2-byte result, unlike the one-byte result read by BinCmd0301Parser.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.R;

import java.nio.charset.Charset;

import app.modbus.bytes.CryptoUtil;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;

/**
 * * bin命令 0x07，修改用户密码
 *
 */
public class BinCmd0307Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<Integer>> {
    private static final String TAG = "BinCmd0307Parser";

    private static final int RESULT_CODE_OLD_PWD_ERROR = 1;
    protected static final int RESULT_CODE_FORCED_EXIT = 5;

    private static final int RESULT_CODE_CHANGE_PWD_FAIL = -1;

    private static final int RESULT_CODE_CHANGE_PWD_FAIL_OTHER_REASONS = 3;

    /**
     * IV size in bytes; it also fills the low byte of the IV length field.
     */
    private static final int IV_LEN = 16;

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Requires exactly three elements: user name, old password and new password. The loop
        // below returns an empty array for any null or non-String element.
        if (param == null || param.length != 3 || param[0] == null) {
            return new byte[0];
        }
        for (Object obj : param) {
            if (!(obj instanceof String)) {
                return new byte[0];
            }
        }
        String userName = (String) param[0];
        String oldPassword = (String) param[1];
        String newPassword = (String) param[2];
        // Message layout: 00, 01, name length and name, old ciphertext length and bytes, new
        // ciphertext length and bytes, 00 12, 00 10, then the 16 IV bytes.
        ByteBuf buf = new ByteBuf();
        // 保留字
        buf.appendByte((byte) 0);
        // 操作码
        buf.appendByte((byte) 1);
        // 用户名长度
        byte[] userNameBytes = userName.getBytes(Charset.defaultCharset());
        // The name is encoded in the platform default charset, and its length prefix is one byte,
        // so only the low 8 bits of the byte count are kept. Each ciphertext length prefix below
        // is also a single masked byte.
        buf.appendByte((byte) (userNameBytes.length & 0xFF));
        // 用户名
        buf.appendBytes(userNameBytes);
        // 新密码摘要
        byte[] newPwdSHA256 = CryptoUtil.sha256(newPassword);
        // 旧密码摘要
        byte[] oldPwdSHA256 = CryptoUtil.sha256(oldPassword);
        // 加密IV
        byte[] iv = RandomUtil.nextBytes(IV_LEN);
        // 加密新密码
        byte[] enNewPwd = CryptoUtil.aes256Cbc(newPassword.getBytes(Charset.defaultCharset()),
            oldPwdSHA256, iv, true);
        // 加密旧密码
        byte[] enOldPwd = CryptoUtil.aes256Cbc(oldPwdSHA256, newPwdSHA256, iv, true);

        // 旧密码长度
        buf.appendByte((byte) (enOldPwd.length & 0xFF));
        // 旧密码
        buf.appendBytes(enOldPwd);
        // 新密码长度
        buf.appendByte((byte) (enNewPwd.length & 0xFF));
        // 新密码
        buf.appendBytes(enNewPwd);
        // 固定字段 0x0012
        buf.appendByte((byte) 0);
        buf.appendByte((byte) 0x12);
        // IV长度
        buf.appendByte((byte) 0);
        // IV_LEN must stay below 256 to fit here. This is the same IV that was used in both
        // encryptions above.
        buf.appendByte((byte) IV_LEN);
        // IV
        buf.appendBytes(iv);
        return buf.getBuffer();
    }

    @Override
    public BaseResponse<Integer> parseResponse(Response response) {
        int returnCode = RESULT_CODE_CHANGE_PWD_FAIL;
        BaseResponse<Integer> data;
        String msg = BaseApp.getContext().getString(R.string.plf_change_user_pwd_failed);
        if (response == null) {
            data = new BaseResponse<>(RESULT_CODE_CHANGE_PWD_FAIL, msg);
            return data;
        }
        byte[] result = response.getBody();
        // A body shorter than two bytes is a failure, with code -1 and the generic message.
        if (result == null || result.length < 2) {
            data = new BaseResponse<>(RESULT_CODE_CHANGE_PWD_FAIL, msg);
            return data;
        }
        if (result.length > 1 && result[0] == 0 && result[1] == 0) {
            return new BaseResponse<>(0, BaseApp.getContext().getString(R.string.plf_change_user_pwd_success));
        } else {
            // The two bytes are combined by ByteUtil.bytesToIntString. Codes 1, 3 and 5 select
            // specific messages, and only 5 changes the code, to -30.
            int errorCode = ByteUtil.bytesToIntString(new byte[] {result[0], result[1]});
            switch (errorCode) {
                case RESULT_CODE_OLD_PWD_ERROR:
                    msg = BaseApp.getContext().getString(R.string.plf_old_pwd_error);
                    break;
                case RESULT_CODE_FORCED_EXIT:
                    returnCode = -30;
                    msg = BaseApp.getContext().getString(R.string.plf_change_user_pwd_failed_need_forced_exit);
                    break;
                case RESULT_CODE_CHANGE_PWD_FAIL_OTHER_REASONS:
                    msg = BaseApp.getContext().getString(R.string.plf_pwd_too_low);
                    break;
                default:
                    break;
            }
        }
        // Every non-success path returns through ResponseFactory.errorResponse with the chosen
        // code and message.
        return ResponseFactory.errorResponse(TAG, new Object[]{msg}, returnCode, msg);
    }
}
