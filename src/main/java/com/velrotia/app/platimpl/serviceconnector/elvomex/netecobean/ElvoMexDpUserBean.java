/*
 * Mutable holder for the signed-in user of the platform and that user's session strings. It has no
 * logic: every field starts null, and the setters replace values without checks. So whatever reads
 * a token must handle null.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 数字能源平台用户会话: the signed-in user and its session tokens.
 */
public class ElvoMexDpUserBean {
    private String userId;

    private String userName;

    /**
     * Kept as opaque text; this class never parses, checks or expires any of these values.
     */
    private String dpSession;

    private String refreshToken;

    private String roaRand;

    private String grayTag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDpSession() {
        return dpSession;
    }

    public void setDpSession(String dpSession) {
        this.dpSession = dpSession;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRoaRand() {
        return roaRand;
    }

    public void setRoaRand(String roaRand) {
        this.roaRand = roaRand;
    }

    public String getGrayTag() {
        return grayTag;
    }

    public void setGrayTag(String grayTag) {
        this.grayTag = grayTag;
    }
}
