/*
 * Carries the outcome of a login: access and refresh tokens, a roaRand value, and flags for
 * whether a verification code or a fresh login is needed. It also records whether config-file
 * verification succeeded, the user name, and optional two-factor details. The nested
 * TwoFactorAuthInfo pairs a channel type with the phone number or email address it targets. Every
 * member is a plain getter or setter with no checks.
 */
package com.velrotia.app.platform.usermanager.bean;

/**
 * 登录结果
 */
public class LoginResult {
    private String accessToken;
    private String refreshToken;
    private String roaRand;
    /**
     * Both flags default to false until set.
     */
    private boolean needVerifyCode;
    private boolean needRelogin;
    /**
     * Defaults to true, so a result whose setter is never called reads as verified; only an
     * explicit false marks a failure.
     */
    private boolean configFileVerificationSucceeded = true;

    private String userName;
    /**
     * Null unless set, so readers must check it before use.
     */
    private TwoFactorAuthInfo twoFactorAuthInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRoaRand() {
        return roaRand;
    }

    public TwoFactorAuthInfo getTwoFactorAuthInfo() {
        return twoFactorAuthInfo;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isConfigFileVerificationSucceeded() {
        return configFileVerificationSucceeded;
    }

    public boolean isNeedRelogin() {
        return needRelogin;
    }

    public boolean isNeedVerifyCode() {
        return needVerifyCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setConfigFileVerificationSucceeded(boolean configFileVerificationSucceeded) {
        this.configFileVerificationSucceeded = configFileVerificationSucceeded;
    }

    public void setNeedRelogin(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }

    public void setNeedVerifyCode(boolean needVerifyCode) {
        this.needVerifyCode = needVerifyCode;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRoaRand(String roaRand) {
        this.roaRand = roaRand;
    }

    public void setTwoFactorAuthInfo(TwoFactorAuthInfo twoFactorAuthInfo) {
        this.twoFactorAuthInfo = twoFactorAuthInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 二次校验信息
     */
    public static class TwoFactorAuthInfo {
        /**
         * Candidate values for twoFactorAuthType; the constructor and setter store any string
         * without checking it against them.
         */
        public static final String TWO_FACTOR_TYPE_EMAIL = "email";

        public static final String TWO_FACTOR_TYPE_PHONE = "phone";
        /**
         * 类型：手机号/邮箱号
         */
        private String twoFactorAuthType;

        /**
         * 号码/邮箱
         */
        private String twoFactorAuthPath;

        /**
         * This is the only constructor, so every instance receives both values at creation, though
         * either may be null.
         */
        public TwoFactorAuthInfo(String twoFactorAuthType, String twoFactorAuthPath) {
            this.twoFactorAuthType = twoFactorAuthType;
            this.twoFactorAuthPath = twoFactorAuthPath;
        }

        public String getTwoFactorAuthPath() {
            return twoFactorAuthPath;
        }

        public String getTwoFactorAuthType() {
            return twoFactorAuthType;
        }

        public void setTwoFactorAuthPath(String twoFactorAuthPath) {
            this.twoFactorAuthPath = twoFactorAuthPath;
        }

        public void setTwoFactorAuthType(String twoFactorAuthType) {
            this.twoFactorAuthType = twoFactorAuthType;
        }
    }
}
