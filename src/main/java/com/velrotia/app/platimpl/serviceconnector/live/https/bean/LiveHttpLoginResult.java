/*
 * Plain mutable holder for the outcome of one login attempt on the live device. Nothing here
 * parses, derives or cross-checks values. Each field is set on its own, so an unset field keeps
 * the Java default: false, 0 or null. A redirect flag left false therefore looks the same as one
 * the page explicitly did not raise.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

/**
 * What the live device's login page answers: the "|" fields of its self.name string, the page it
 * redirects to (init, relogin, two-factor, forced password change) and any alert text.
 */
public class LiveHttpLoginResult {
    private String userId;

    private String userName;

    private boolean notifyChangeValue;

    /**
     * Stored separately from loginResult and loginRequestResultMessage; no setter changes any
     * other field.
     */
    private String loginRequestResult;

    private String loginResult;

    private boolean displayLastLoginInfo;

    /**
     * The last-login times and addresses are kept as given text; no time or address parsing
     * happens here.
     */
    private String lastLoginSuccessTime;

    private String lastLoginSuccessIp;

    private String lastLoginFailedTime;

    private String lastLoginFailedIp;

    /**
     * A primitive int, so it reads 0 both when no failures were reported and when it was never
     * set.
     */
    private int loginFailedCount;

    /**
     * Day and hour are held in two fields; nothing in this class combines them into one duration.
     */
    private int valueOverTimeDay;

    private int valueOverTimeHour;

    /**
     * The four redirect flags are independent. More than one can be true at once, and this class
     * gives none of them precedence.
     */
    private boolean needInit;

    private boolean needRelogin;

    private boolean needTwoFactor;

    private boolean forceUpdatePass;

    /**
     * Stays null when no alert text was set, which tells it apart from an empty message.
     */
    private String loginRequestResultMessage;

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

    public boolean isNotifyChangeValue() {
        return notifyChangeValue;
    }

    public void setNotifyChangeValue(boolean notifyChangeValue) {
        this.notifyChangeValue = notifyChangeValue;
    }

    public String getLoginRequestResult() {
        return loginRequestResult;
    }

    public void setLoginRequestResult(String loginRequestResult) {
        this.loginRequestResult = loginRequestResult;
    }

    public String getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(String loginResult) {
        this.loginResult = loginResult;
    }

    public boolean isDisplayLastLoginInfo() {
        return displayLastLoginInfo;
    }

    public void setDisplayLastLoginInfo(boolean displayLastLoginInfo) {
        this.displayLastLoginInfo = displayLastLoginInfo;
    }

    public String getLastLoginSuccessTime() {
        return lastLoginSuccessTime;
    }

    public void setLastLoginSuccessTime(String lastLoginSuccessTime) {
        this.lastLoginSuccessTime = lastLoginSuccessTime;
    }

    public String getLastLoginSuccessIp() {
        return lastLoginSuccessIp;
    }

    public void setLastLoginSuccessIp(String lastLoginSuccessIp) {
        this.lastLoginSuccessIp = lastLoginSuccessIp;
    }

    public String getLastLoginFailedTime() {
        return lastLoginFailedTime;
    }

    public void setLastLoginFailedTime(String lastLoginFailedTime) {
        this.lastLoginFailedTime = lastLoginFailedTime;
    }

    public String getLastLoginFailedIp() {
        return lastLoginFailedIp;
    }

    public void setLastLoginFailedIp(String lastLoginFailedIp) {
        this.lastLoginFailedIp = lastLoginFailedIp;
    }

    public int getLoginFailedCount() {
        return loginFailedCount;
    }

    public void setLoginFailedCount(int loginFailedCount) {
        this.loginFailedCount = loginFailedCount;
    }

    public int getValueOverTimeDay() {
        return valueOverTimeDay;
    }

    public void setValueOverTimeDay(int valueOverTimeDay) {
        this.valueOverTimeDay = valueOverTimeDay;
    }

    public int getValueOverTimeHour() {
        return valueOverTimeHour;
    }

    public void setValueOverTimeHour(int valueOverTimeHour) {
        this.valueOverTimeHour = valueOverTimeHour;
    }

    public boolean isNeedInit() {
        return needInit;
    }

    public void setNeedInit(boolean needInit) {
        this.needInit = needInit;
    }

    public boolean isNeedRelogin() {
        return needRelogin;
    }

    public void setNeedRelogin(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }

    public boolean isNeedTwoFactor() {
        return needTwoFactor;
    }

    public void setNeedTwoFactor(boolean needTwoFactor) {
        this.needTwoFactor = needTwoFactor;
    }

    public boolean isForceUpdatePass() {
        return forceUpdatePass;
    }

    public void setForceUpdatePass(boolean forceUpdatePass) {
        this.forceUpdatePass = forceUpdatePass;
    }

    public String getLoginRequestResultMessage() {
        return loginRequestResultMessage;
    }

    public void setLoginRequestResultMessage(String loginRequestResultMessage) {
        this.loginRequestResultMessage = loginRequestResultMessage;
    }
}
