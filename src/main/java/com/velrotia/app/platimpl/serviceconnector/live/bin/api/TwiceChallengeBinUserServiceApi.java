/*
 * Declares the user-login operations of a binary device protocol as annotated interface methods,
 * with no method bodies. Each method names a BinCommand code and, except
 * requestAuthenticationConfirmation (which has only a BinRequest), also a BinRequest code, plus
 * optional parameter and response parser classes. checkStartupPwd and loginChallenge1 use the same
 * code pair (CMD_0011 and CMD4_4011) but differ in argument and response parser, so changing one
 * pair's codes affects both. Only checkStartupPwd sets a timeout (5000). The four reply-bearing
 * calls return an Observable of BaseResponse. confirm and requestAuthenticationConfirmation return
 * void.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd4011Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5109Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0011Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0012Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0307Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4307Parser;

import io.reactivex.rxjava3.core.Observable;

import app.bin.protocol.BinCommand;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinField;
import app.bin.protocol.BinHeaderField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinOutTime;
import app.bin.protocol.BinRequest;

/**
 * 用户登录二进制接口
 */
public interface TwiceChallengeBinUserServiceApi {
    /**
     * Interface fields are implicitly public static final, so this 0 is a compile-time constant
     * that can serve as the value of the BinHeaderField annotation on confirm(). Editing it
     * changes the header value that confirm() declares.
     */
    int RESERVED_FIELD = 0;

    /**
     * 服务器应答登录挑战
     *
     * @param userName 用户名
     */
    @BinRequest(type = BinCommandCode.CMD4_4011, responseParseClass = Bin4Cmd4011Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0011, responseParseClass = Bin4Cmd4011Parser.class)
    @BinOutTime(5000)
    Observable<BaseResponse<Response>> checkStartupPwd(@BinField(len = BinLength.LEN_UNFIXED) String userName);

    /**
     * 客户端向服务器应答登录的确认信息。(表示登录成功)
     */
    @BinCommand(type = BinCommandCode.CMD_0010)
    @BinRequest(type = BinCommandCode.CMD4_4010)
    @BinHeaderField(RESERVED_FIELD)
    void confirm();

    /**
     * 二次挑战
     *
     * @param challengeData 挑战数据
     * @param data          加密后的数据
     * @return 挑战结果
     */
    @BinCommand(type = BinCommandCode.CMD_0012, responseParseClass = BinCmd0012Parser.class)
    @BinRequest(type = BinCommandCode.CMD4_4012, responseParseClass = BinCmd0012Parser.class)
    Observable<BaseResponse<Response>> loginChallenge2(@BinField(len = BinLength.LEN_16) byte[] challengeData,
            @BinField(len = BinLength.LEN_UNFIXED) String data,
            @BinField(len = BinLength.LEN_32) byte[] data2);

    /**
     * 修改密码
     *
     * @param userName  用户名称
     * @param oldPwdMd5 旧密码
     * @param newPwdMd5 新密码
     * @return 修改结果
     */
    @BinCommand(type = BinCommandCode.CMD_0307, paramsParseClass = BinCmd0307Parser.class,
            responseParseClass = BinCmd0307Parser.class)
    @BinRequest(type = BinCommandCode.CMD4_4307, paramsParseClass = BinCmd4307Parser.class,
            responseParseClass = BinCmd4307Parser.class)
    Observable<BaseResponse<Integer>> modifyPwd(@BinField(len = BinLength.LEN_UNFIXED) String userName,
            @BinField(len = BinLength.LEN_UNFIXED) String oldPwdMd5,
            @BinField(len = BinLength.LEN_UNFIXED) String newPwdMd5);

    /**
     * 请求验证用户身份相关的二维码/字符串
     */
    @BinRequest(type = BinCommandCode.CMD4_5109, paramsParseClass = Bin4Cmd5109Parser.class)
    void requestAuthenticationConfirmation(ChargerOrderlyChargingBean request);

    /**
     * 一次登录
     *
     * @return 登录验证信息
     */
    @BinRequest(type = BinCommandCode.CMD4_4011, responseParseClass = BinCmd0011Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0011, responseParseClass = BinCmd0011Parser.class)
    Observable<BaseResponse<Response>> loginChallenge1();
}
