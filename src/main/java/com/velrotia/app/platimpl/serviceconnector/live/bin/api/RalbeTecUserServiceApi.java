/*
 * Declares the binary-protocol login challenge exchange, confirmation and password change, with
 * each method pairing a CMD4 code in BinRequest and a CMD code in BinCommand. loginChallenge1 and
 * loginChallenge2 name BinCmd0011Parser and BinCmd0012Parser under both their codes.
 * loginChallenge1 sends no arguments, while loginChallenge2 sends the challenge as a LEN_16 field,
 * the signature with unfixed length and the content as a LEN_32 field, in that order. modifyPwd
 * sends three unfixed-length strings without isEncrypted, encoded through BinCmd4307Parser or
 * BinCmd0307Parser as params parsers. No method sets a BinOutTime.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0011Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0012Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0307Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4307Parser;

import io.reactivex.rxjava3.core.Observable;

import app.bin.protocol.BinRequest;
import app.bin.protocol.BinCommand;
import app.bin.protocol.BinField;
import app.bin.protocol.BinHeaderField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinCommandCode;

/**
 * 主界面的bin协议接口
 *
 */
public interface RalbeTecUserServiceApi {
    /**
     * BIN协议占位字段
     */
    public static final int RESERVED_FIELD = 0;

    /**
     * 获取用户登录挑战
     *
     * @return 登录结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4011, responseParseClass = BinCmd0011Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0011, responseParseClass = BinCmd0011Parser.class)
    Observable<BaseResponse<Response>> loginChallenge1();

    /**
     * 获取用户登录挑战
     *
     * @return 挑战结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4012, responseParseClass = BinCmd0012Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0012, responseParseClass = BinCmd0012Parser.class)
    Observable<BaseResponse<Response>> loginChallenge2(@BinField(len = BinLength.LEN_16) byte[] challenge,
        @BinField(len = BinLength.LEN_UNFIXED) String signature,
        @BinField(len = BinLength.LEN_32) byte[] content);

    /**
     * This is the only method here with a header field, RESERVED_FIELD (0) with no length given.
     * Because it returns void, it names no response parser in either annotation.
     */
    @BinRequest(type = BinCommandCode.CMD4_4010)
    @BinCommand(type = BinCommandCode.CMD_0010)
    @BinHeaderField(RESERVED_FIELD)
    void confirm();

    /**
     * 修改密码
     *
     * @param userName 用户名
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @return 修改密码的结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4307, responseParseClass = BinCmd4307Parser.class,
        paramsParseClass = BinCmd4307Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0307, responseParseClass = BinCmd0307Parser.class,
        paramsParseClass = BinCmd0307Parser.class)
    Observable<BaseResponse<Integer>> modifyPwd(@BinField(len = BinLength.LEN_UNFIXED) String userName,
        @BinField(len = BinLength.LEN_UNFIXED) String oldPwd, @BinField(len = BinLength.LEN_UNFIXED) String newPwd);
}
