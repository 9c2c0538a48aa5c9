/*
 * Holds the cloud login reply. A granted login fills the user name, access and refresh tokens,
 * roaRand and initValue; a refused one fills an exception id with its ExceptionData arguments.
 * AdditionalInfo nests the extra login state: password status, a return code, a type and an
 * entity. Every field is read-only, so only reflection can fill it.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import com.velrotia.http.api.bean.ExceptionData;

/**
 * 云端登录结果: tokens, or the exception that refused the login, and extra steps (password state, two-factor) the login needs.
 */
public class ElvomexLoginResult {
    private String userName;

    private String accessToken;

    private String refreshToken;

    private String roaRand;

    private boolean initValue;

    /**
     * exceptionId stays null unless the reply carried one, so a caller can test it to tell a
     * refusal from a login with tokens.
     */
    private String exceptionId;

    private ExceptionData exceptionArgs;

    /**
     * additionalInfo is null when the reply has no such block, so check it before reading its
     * fields.
     */
    private AdditionalInfo additionalInfo;

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRoaRand() {
        return roaRand;
    }

    public boolean isInitValue() {
        return initValue;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public ExceptionData getExceptionArgs() {
        return exceptionArgs;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * 登录附加信息
     */
    public static class AdditionalInfo {
        private String passwdStatus;

        /**
         * This retCode is a String, unlike the int retCode of ElvomexTwoFactorAuthResult, so the
         * two cannot be compared directly.
         */
        private String retCode;

        private String type;

        private String entity;

        public String getPasswdStatus() {
            return passwdStatus;
        }

        public String getRetCode() {
            return retCode;
        }

        public String getType() {
            return type;
        }

        public String getEntity() {
            return entity;
        }

    }
}
