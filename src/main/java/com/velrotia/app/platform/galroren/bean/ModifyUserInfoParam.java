/*
 * Builds the request body for changing a user's nickname, phone number or email address. Each
 * static factory creates a Builder whose email or phoneNumber setter also sets the verification
 * channel type. verifyValue then places the proof in verifyCode or in value, depending on its
 * verify type. build passes the Builder to the constructor, which copies these fields and adds
 * fixed client settings; uid is not part of the Builder and has to be set afterwards through
 * setUid.
 */
package com.velrotia.app.platform.galroren.bean;

import androidx.annotation.NonNull;

/**
 * 修改用户信息参数类
 *
 */
public class ModifyUserInfoParam {
    /**
     * 修改昵称类型
     */
    public static final String UPDATE_TYPE_NICK = "nick";
    /**
     * 修改手机号码类型
     */
    public static final String UPDATE_TYPE_PHONE = "phone";
    /**
     * 修改邮箱类型
     */
    public static final String UPDATE_TYPE_EMAIL = "email";

    /**
     * 验证方式：verifyCode
     */
    public static final String RESET_TYPE_VERIFY_CODE = "verify";

    /**
     * 验证方式：value
     */
    public static final String RESET_TYPE_PASSWORD = "value";

    // 用户id
    private String uid;
    // 附加验证信息，默认为空字符串
    private String additionalVerifyInfo;
    // 客户端模式，默认 android
    private String clientMode;
    /**
     * 用户昵称。
     */
    private String nickName;

    /**
     * 用户手机号。
     */
    private String phoneNumber;

    /**
     * 用户邮箱。
     */
    private String email;

    /**
     * 验证渠道类型：email 或 SMS
     */
    private String type;

    /**
     * 验证码
     */
    private String verifyCode;

    /**
     * 验证值
     */
    private String value;

    /**
     * clientMode is always "android" and additionalVerifyInfo is always "" here, and uid is left
     * null for setUid to fill.
     */
    public ModifyUserInfoParam(Builder builder) {
        clientMode = "android";
        additionalVerifyInfo = "";
        nickName = builder.nickName;
        phoneNumber = builder.phoneNumber;
        email = builder.email;
        type = builder.type;
        verifyCode = builder.verifyCode;
        value = builder.value;
    }

    /**
     * createParamForEmail
     *
     * @param email email
     * @return ModifyUserInfoParam
     */
    public static ModifyUserInfoParam createParamForEmail(@NonNull String email, @NonNull String type,
            @NonNull String value) {
        return new Builder().email(email).verifyValue(type, value).build();
    }

    /**
     * createParamForNickname
     *
     * @param nickname nickname
     * @return ModifyUserInfoParam
     */
    public static ModifyUserInfoParam createParamForNickname(String nickname) {
        // No channel setter is called, so type, verifyCode and value all stay null.
        return new Builder().nickName(nickname).build();
    }

    /**
     * createParamForPhone
     *
     * @param phone phone
     * @return ModifyUserInfoParam
     */
    public static ModifyUserInfoParam createParamForPhone(@NonNull String phone, @NonNull String type,
            @NonNull String value) {
        return new Builder().phoneNumber(phone).verifyValue(type, value).build();
    }

    public String getAdditionalVerifyInfo() {
        return additionalVerifyInfo;
    }

    public String getClientMode() {
        return clientMode;
    }

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getValue() {
        return value;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Builder
     */
    public static class Builder {
        private String nickName;
        private String phoneNumber;
        private String email;
        private String type;
        private String verifyCode;
        private String value;

        /**
         * Because this constructor is private, only code inside ModifyUserInfoParam can create a
         * Builder, as its factory methods do.
         */
        private Builder() {}

        public ModifyUserInfoParam build() {
            return new ModifyUserInfoParam(this);
        }

        public Builder email(String email) {
            this.email = email;
            // Setting the channel also sets type, so if both email and phoneNumber are called, the
            // later call decides the type.
            type = "email";
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            type = "SMS";
            return this;
        }

        /**
         * verify
         *
         * @param verift  验证方式
         * @param subcode 验证值
         * @return Builder
         */
        public Builder verifyValue(@NonNull String verift, @NonNull String subcode) {
            // A verify type other than "verify" or "value" sets nothing and raises no error,
            // leaving both verifyCode and value null; a null type throws NullPointerException at
            // equals.
            if (verift.equals(RESET_TYPE_VERIFY_CODE)) {
                verifyCode = subcode;
            } else if (verift.equals(RESET_TYPE_PASSWORD)) {
                value = subcode;
            }
            return this;
        }
    }
}
