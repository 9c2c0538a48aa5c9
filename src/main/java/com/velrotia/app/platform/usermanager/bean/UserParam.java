/*
 * A plain holder for the login request. The user name and a value that cannot be changed after
 * construction come from the constructor. Setters fill in the optional fields: user id, verify
 * code, app client id, first-login flag, hash value, login type and charging bean.
 */
package com.velrotia.app.platform.usermanager.bean;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;

/**
 * 用户登录类
 */
public class UserParam {
    /**
     * 用户名
     */
    private String userName;
    private String userId;
    /**
     * Final, so it is fixed by whichever constructor runs; there is no setter for it.
     */
    private final String value;
    private String verifyCode;

    /**
     * 应用标识
     */
    private String appClientId;

    /**
     * 首次登录判断标识
     */
    private boolean firstTimeLogin;
    private String hashValue;

    /**
     * 用户登录类型
     */
    private int type = 3;
    private ChargerOrderlyChargingBean chargerOrderlyChargingBean;

    /**
     * Either argument may be null; nothing here checks them.
     */
    public UserParam(String userName, String value) {
        this.userName = userName;
        this.value = value;
    }

    /**
     * Starts both fields as empty strings rather than null, so getUserName and getValue return ""
     * until setUserName is called.
     */
    public UserParam() {
        this.userName = "";
        this.value = "";
    }

    public String getAppClientId() {
        return appClientId;
    }

    public ChargerOrderlyChargingBean getChargerOrderlyChargingBean() {
        return chargerOrderlyChargingBean;
    }

    public String getHashValue() {
        return hashValue;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getValue() {
        return value;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public boolean isFirstTimeLogin() {
        return firstTimeLogin;
    }

    public void setAppClientId(String appClientId) {
        this.appClientId = appClientId;
    }

    public void setChargerOrderlyChargingBean(ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        this.chargerOrderlyChargingBean = chargerOrderlyChargingBean;
    }

    public void setFirstTimeLogin(boolean firstTimeLogin) {
        this.firstTimeLogin = firstTimeLogin;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Only the annotation marks this as non-null; the assignment itself does not check it.
     */
    public void setVerifyCode(@NonNull String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @NonNull
    @Override
    public String toString() {
        // userName, userId, value, verifyCode and appClientId are written as fixed masks. The
        // refreshToken entry is a fixed masked label, not tied to any field. hashValue and
        // chargerOrderlyChargingBean are left out. firstTimeLogin and type are printed as they
        // are.
        return "UserParam{" + "userName='***'"
                + ", userId='***'"
                + ", value='***'"
                + ", verifyCode='***'"
                + ", refreshToken='***'"
                + ", appClientId='***'"
                + ", firstTimeLogin='" + firstTimeLogin + '\''
                + ", type='" + type + '\''
                + '}';
    }
}
