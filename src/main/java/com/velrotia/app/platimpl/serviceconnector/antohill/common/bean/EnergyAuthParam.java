/*
 * Holds the parameters of an authentication request, built by one of two static factories: a
 * password login or a refresh-token exchange. Both factories set the grant type, a fixed terminal
 * string and the client id from DeviceUtils. The password factory adds the user name, password and
 * verify code. The refresh factory adds the token and a renew flag worked out from the time since
 * the last refresh stored in UserSessionUtils. Country code, email, phone, org name and scene are
 * set only through setters and stay null otherwise.
 */
package com.velrotia.app.platimpl.serviceconnector.antohill.common.bean;

import androidx.annotation.Keep;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.StringUtils;

import app.log.AppLogger;
import app.iot.signal.UserSessionUtils;
import app.startup.StringAppender;

@Keep
public class EnergyAuthParam {
    /**
     * 刷新RT时间间隔，单位为毫秒
     */
    private static final long REFRESH_TOKEN_UPDATE_MIN_TIME = 1000L * 60 * 60 * 24;

    public static final String GRANT_TYPE_PASSWORD = "password";

    public static final String GRANT_TYPE_REFRESH_TOKEN = "refreshToken";
    private static final String TAG = "EnergyAuthParam";
    private String appClientId;

    private String userName;

    /**
     * In a password request this carries the password, not a generic value.
     */
    private String value;

    private String grantType;

    private boolean needVerifyCode;

    private String scene;

    private String verifyCode;

    private String terminal;

    private String countryCode;

    private String userEmail;

    private String refreshToken;

    private String orgName;

    /**
     * True only on refresh requests where more than a day has passed since the last recorded
     * refresh.
     */
    private boolean isRenew;

    private String userPhone;

    public static EnergyAuthParam getPasswordAuthParam(String userName, String password, String verifyCode) {
        EnergyAuthParam energyAuthParam = new EnergyAuthParam();
        energyAuthParam.setGrantType(EnergyAuthParam.GRANT_TYPE_PASSWORD);
        energyAuthParam.setUserName(userName);
        energyAuthParam.setValue(password);
        energyAuthParam.setVerifyCode(verifyCode);
        // Both factories write the same fixed loopback string, so the terminal never reflects the
        // real device address.
        energyAuthParam.setTerminal("127.0.0.1");
        // The flag follows the code: false when StringUtils.isEmptySting says the code is empty,
        // true otherwise, so callers need not set it themselves.
        energyAuthParam.setNeedVerifyCode(!StringUtils.isEmptySting(verifyCode));
        energyAuthParam.setAppClientId(DeviceUtils.getClientId());
        return energyAuthParam;
    }

    /**
     * 获取刷新rt的参数
     *
     * @param refreshToken 当前的rt
     * @return 刷新rt的参数
     */
    public static EnergyAuthParam getRefreshTokenParam(String refreshToken) {
        // The threshold is 1000*60*60*24 = 86,400,000 ms. A last refresh 25 hours ago gives
        // 90,000,000 > 86,400,000, so renew is true, while exactly 24 hours gives false.
        // subtractExact throws ArithmeticException instead of wrapping if the long subtraction
        // overflows.
        boolean needUpdateRt = Math.subtractExact(System.currentTimeMillis(), UserSessionUtils.getLastRefreshTokenTime())
            > REFRESH_TOKEN_UPDATE_MIN_TIME;
        AppLogger.info(TAG, StringAppender.appendBoolean("needUpdateRt: ", needUpdateRt));
        EnergyAuthParam energyAuthParam = new EnergyAuthParam();
        energyAuthParam.setGrantType(EnergyAuthParam.GRANT_TYPE_REFRESH_TOKEN);
        energyAuthParam.setRefreshToken(refreshToken);
        energyAuthParam.setTerminal("127.0.0.1");
        energyAuthParam.setAppClientId(DeviceUtils.getClientId());
        // The request still carries the current token when this is false; only the renew flag
        // depends on the elapsed time.
        energyAuthParam.setRenew(needUpdateRt);
        return energyAuthParam;
    }

    public String getAppClientId() {
        return appClientId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScene() {
        return scene;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getValue() {
        return value;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public boolean isNeedVerifyCode() {
        return needVerifyCode;
    }

    public boolean isRenew() {
        return isRenew;
    }

    public void setAppClientId(String appClientId) {
        this.appClientId = appClientId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setNeedVerifyCode(boolean needVerifyCode) {
        this.needVerifyCode = needVerifyCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Writes the isRenew field, whose name differs from the setter's parameter.
     */
    public void setRenew(boolean renew) {
        isRenew = renew;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
