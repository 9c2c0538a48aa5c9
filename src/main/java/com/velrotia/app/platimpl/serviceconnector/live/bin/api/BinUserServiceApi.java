package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0004Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0301Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FC9Parser;

import io.reactivex.rxjava3.core.Observable;

import app.bin.protocol.BinRequest;
import app.bin.protocol.BinCommand;
import app.bin.protocol.BinField;
import app.bin.protocol.BinHeaderField;
import app.bin.protocol.BinOutTime;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinCommandCode;

/**
 * B1接口 用户管理界面
 *
 */
public interface BinUserServiceApi {
    /**
     * BIN协议占位字段
     */
    public static final int RESERVED_FIELD = 0;

    /**
     * BIN协议加密类型
     */
    public static final int ENCRYPTION_MODE_SHA_256 = 0x01;


    /**
     * BIN登出
     *
     * @return 登出结果
     */
    @BinRequest(type = BinCommandCode.CMD_0F02)
    @BinCommand(type = BinCommandCode.CMD_0F02)
    @BinHeaderField(value = RESERVED_FIELD, len = BinLength.LEN_ONE)
    @BinOutTime(2 * 1000)
    Response logout();

    /**
     * BIN登录
     *
     * @param userName 用户ID
     * @param password 用户密码
     * @return 登录结果
     */
    @BinCommand(type = BinCommandCode.CMD_0004, responseParseClass = BinCmd0004Parser.class)
    @BinHeaderField(value = ENCRYPTION_MODE_SHA_256)
    Observable<BaseResponse<LoginResult>> login(
        @BinField(len = BinLength.LEN_UNFIXED) String userName,
        @BinField(len = BinLength.LEN_UNFIXED, isEncrypted = true) String password);

    /**
     * Sends confirmation as CMD4_4010 or CMD_0010 and returns void, so no response parser is named
     * and the caller gets no result to check. The header carries RESERVED_FIELD (0) with no length
     * given, unlike logout, which fixes it at one byte. RalbeTecUserServiceApi.confirm declares
     * the same mapping, so keep both alike.
     */
    @BinRequest(type = BinCommandCode.CMD4_4010)
    @BinCommand(type = BinCommandCode.CMD_0010)
    @BinHeaderField(RESERVED_FIELD)
    void confirm();

    /**
     * BIN修改用户密码
     *
     * @param userName 用户名
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @return 修改密码的结果
     */
    @BinCommand(type = BinCommandCode.CMD_0301, responseParseClass = BinCmd0301Parser.class)
    @BinHeaderField(ENCRYPTION_MODE_SHA_256)
    Observable<BaseResponse<Integer>> modifyPwd(@BinField(len = BinLength.LEN_UNFIXED) String userName,
        @BinField(len = BinLength.LEN_UNFIXED, isEncrypted = true) String oldPwd,
        @BinField(len = BinLength.LEN_UNFIXED, isEncrypted = true) String newPwd);

    /**
     * 修改Wi-Fi密码
     *
     * @param changePwdBean 修改密码参数
     * @return 修改结果
     */
    @BinCommand(type = BinCommandCode.CMD_0FC9, paramsParseClass = BinCmd0FC9Parser.class,
        responseParseClass = BinCmd0FC9Parser.class)
    Observable<BaseResponse<Integer>> modifyWifiPwd(ChangePwdBean changePwdBean);
}
