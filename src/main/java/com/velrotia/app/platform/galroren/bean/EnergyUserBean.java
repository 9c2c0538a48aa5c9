/*
 * Carries a user's profile and account fields, and also builds the request beans for changing an
 * email address, phone number or nickname. Each factory method starts from a fresh bean, so the
 * result carries userType "0" and agreement "1" from the field defaults, and it sets only the
 * fields that its change needs. parseFromUserInfo fills a bean from a UserInfo by reading typed
 * extra-info entries through getInfoFromUserInfo. That method uses hasExtraValue and getExtraValue
 * to take the first non-null value.
 */
package com.velrotia.app.platform.galroren.bean;

import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.http.api.bean.ExceptionData;
import com.fasterxml.jackson.annotation.JsonAlias;

public class EnergyUserBean extends ExceptionData {
    /**
     * When Jackson reads JSON, it accepts an "accountId" property as well as "userId" and uses
     * either one to fill this field.
     */
    @JsonAlias("accountId")
    private String userId;

    private String avatar;
    private String country;
    private String description;
    private String email;
    private String nickName;
    private String phoneNumber;
    private String userName;
    private String userType = "0";
    private String nationalCode;
    private String agreement = "1";
    private String srvNationalCode;
    private String uid;

    /**
     * The email and phone factories fill value and verifyCode, while parseFromUserInfo leaves both
     * of them null.
     */
    private String value;
    private String verifyCode;

    public static String getExtraValue(ExtraInfo extraInfo) {
        return extraInfo.getValue();
    }

    /**
     * Used as the stream filter, so entries with a null value are skipped before getExtraValue
     * reads them.
     */
    public static boolean hasExtraValue(ExtraInfo extraInfo) {
        return extraInfo.getValue() != null;
    }

    /**
     * Sets only email, verifyCode and value; every other field stays null except for the userType
     * and agreement defaults.
     */
    public static EnergyUserBean createModifyEmailParam(String email, String verifyCode, String value) {
        EnergyUserBean bean = new EnergyUserBean();
        bean.setEmail(email);
        bean.setVerifyCode(verifyCode);
        bean.setValue(value);
        return bean;
    }

    /**
     * Only the nickname is set, so no verify code or value is sent with a nickname change.
     */
    public static EnergyUserBean createModifyNicknameParam(String nickName) {
        EnergyUserBean bean = new EnergyUserBean();
        bean.setNickName(nickName);
        return bean;
    }

    public static EnergyUserBean createModifyPhoneParam(String phone, String verifyCode, String value) {
        EnergyUserBean bean = new EnergyUserBean();
        bean.setPhoneNumber(phone);
        bean.setVerifyCode(verifyCode);
        bean.setValue(value);
        return bean;
    }

    /**
     * Takes the first entry of the given type whose value is non-null, or returns "" when no entry
     * has one, so a missing value becomes an empty string. Example: entries with the values null
     * and then "abc" give "abc", and an empty list gives "".
     */
    private static String getInfoFromUserInfo(UserInfo userInfo, int extraInfoId) {
        return userInfo.getExtraInfoByType(extraInfoId)
                .stream()
                .filter(EnergyUserBean::hasExtraValue)
                .map(EnergyUserBean::getExtraValue)
                .findFirst()
                .orElse("");
    }

    /**
     * Maps extra-info types to fields: 7 to nickname, 2 to phone, 1 to email and 6 to avatar. The
     * user name comes straight from UserInfo, while userId, uid, country and the other fields stay
     * unset.
     */
    public static EnergyUserBean parseFromUserInfo(UserInfo userInfo) {
        EnergyUserBean bean = new EnergyUserBean();
        bean.setUserName(userInfo.getUserName());
        // 从extraInfo中解析信息
        bean.setNickName(getInfoFromUserInfo(userInfo, 7));
        bean.setPhoneNumber(getInfoFromUserInfo(userInfo, 2));
        bean.setEmail(getInfoFromUserInfo(userInfo, 1));
        bean.setAvatar(getInfoFromUserInfo(userInfo, 6));
        return bean;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSrvNationalCode() {
        return srvNationalCode;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getValue() {
        return value;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSrvNationalCode(String srvNationalCode) {
        this.srvNationalCode = srvNationalCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
