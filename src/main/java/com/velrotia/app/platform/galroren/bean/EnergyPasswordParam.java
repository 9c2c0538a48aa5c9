package com.velrotia.app.platform.galroren.bean;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 修改/重置密码的请求参数, 只发送已设置的字段.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EnergyPasswordParam {
    private String userId;
    private String uid;
    private String userName;
    private String type;
    private String oldPassword;
    private String newPassword;

    /**
     * 通过验证码重置
     *
     * @param userId 用户 id
     * @param type 验证方式
     * @param newPwd 新密码
     * @return 参数
     */
    public static EnergyPasswordParam createResetPwdByVerifyCodeParam(String userId, String type, String newPwd) {
        EnergyPasswordParam param = new EnergyPasswordParam();
        param.userId = userId;
        param.type = type;
        param.newPassword = newPwd;
        return param;
    }

    /**
     * 第三方账号初始化密码
     *
     * @param uid 用户 uid
     * @param newPwd 新密码
     * @return 参数
     */
    public static EnergyPasswordParam createInitPwdForThirdPartyParam(String uid, String newPwd) {
        EnergyPasswordParam param = new EnergyPasswordParam();
        param.uid = uid;
        param.newPassword = newPwd;
        return param;
    }

    /**
     * 通过旧密码修改
     *
     * @param uid 用户 uid
     * @param userName 用户名
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @return 参数
     */
    public static EnergyPasswordParam createResetPwdByOldPwdParam(String uid, String userName, String oldPwd,
        String newPwd) {
        EnergyPasswordParam param = new EnergyPasswordParam();
        param.uid = uid;
        param.userName = userName;
        param.oldPassword = oldPwd;
        param.newPassword = newPwd;
        return param;
    }

    public String getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getType() {
        return type;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
