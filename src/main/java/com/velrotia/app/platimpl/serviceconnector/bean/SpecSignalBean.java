/*
 * Describes how the app treats one special signal: which values to show, and whether it needs a
 * second confirmation, authorisation, a charge-status check or an app restart. It also marks the
 * signal as a password-type field and carries badge and tip texts. Instances are made only through
 * the nested Builder. build hands the builder itself to the private constructor, which copies each
 * builder field into the bean through its setter. The public setters leave the bean mutable after
 * it is built.
 */
package com.velrotia.app.platimpl.serviceconnector.bean;

import java.util.Map;

/**
 * 特殊信号量实体
 *
 */
public class SpecSignalBean {
    /**
     * 需要在app预览展示的值
     */
    private Map<String, String> specialValueMessageMap;
    /**
     * 是否需要进行二次确认
     */
    private boolean secondConfirm;

    /**
     * 二次确认信息
     */
    private String secondConfirmMessage;

    /**
     * 是否需要重启应用
     */
    private boolean needReStartApp;

    /**
     * 是否为密码类型的属性
     */
    private boolean pwdType;

    /**
     * 设置是否有app角标
     */
    private boolean hasAppTips;

    /**
     * 角标文本
     */
    private String appTipStr;

    /**
     * 是否需要进行授权
     */
    private boolean needAuth;

    /**
     * 是否需要判断充电状态
     */
    private boolean needCheckChargeStatus;

    /**
     * 是否启用展示和隐藏
     */
    private boolean enableShow;

    /**
     * 需要在app上进行说明的说明语句
     */
    private String itemTip;

    /**
     * 是否支持显示空信息
     */
    private boolean supportEmptyVal;

    /**
     * Private, so build is the only way to get an instance. The constructor copies every builder
     * field, so a field added to both classes must also be copied here, or it will silently keep
     * its default.
     */
    private SpecSignalBean(SpecSignalBean.Builder builder) {
        setSecondConfirm(builder.secondConfirm);
        setSecondConfirmMessage(builder.secondConfirmMessage);
        setNeedAuth(builder.needAuth);
        setNeedReStartApp(builder.needReStartApp);
        setPwdType(builder.pwdType);
        setNeedCheckChargeStatus(builder.needCheckChargeStatus);
        setEnableShow(builder.enableShow);
        setHasAppTips(builder.hasAppTips);
        setAppTipStr(builder.appTipStr);
        // Only the map reference is stored. Later changes a caller makes to the map it passed in
        // show through this bean and any other bean built from the same builder.
        setSpecialValueMessageMap(builder.specialValueMessageMap);
        setItemTip(builder.itemTip);
        setSupportEmptyVal(builder.supportEmptyVal);

    }

    public String getAppTipStr() {
        return appTipStr;
    }

    public String getItemTip() {
        return itemTip;
    }

    public String getSecondConfirmMessage() {
        return secondConfirmMessage;
    }

    /**
     * Returns the stored reference as is, which is null when the builder never received a map.
     */
    public Map<String, String> getSpecialValueMessageMap() {
        return specialValueMessageMap;
    }

    public boolean isEnableShow() {
        return enableShow;
    }

    public boolean isHasAppTips() {
        return hasAppTips;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public boolean isNeedCheckChargeStatus() {
        return needCheckChargeStatus;
    }

    public boolean isNeedReStartApp() {
        return needReStartApp;
    }

    public boolean isPwdType() {
        return pwdType;
    }

    public boolean isSecondConfirm() {
        return secondConfirm;
    }

    public boolean isSupportEmptyVal() {
        return supportEmptyVal;
    }

    public void setAppTipStr(String appTipStr) {
        this.appTipStr = appTipStr;
    }

    public void setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
    }

    public void setHasAppTips(boolean hasAppTips) {
        this.hasAppTips = hasAppTips;
    }

    public void setItemTip(String itemTip) {
        this.itemTip = itemTip;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public void setNeedCheckChargeStatus(boolean needCheckChargeStatus) {
        this.needCheckChargeStatus = needCheckChargeStatus;
    }

    public void setNeedReStartApp(boolean needReStartApp) {
        this.needReStartApp = needReStartApp;
    }

    public void setPwdType(boolean pwdType) {
        this.pwdType = pwdType;
    }

    public void setSecondConfirm(boolean secondConfirm) {
        this.secondConfirm = secondConfirm;
    }

    public void setSecondConfirmMessage(String secondConfirmMessage) {
        this.secondConfirmMessage = secondConfirmMessage;
    }

    public void setSpecialValueMessageMap(Map<String, String> specialValueMessageMap) {
        this.specialValueMessageMap = specialValueMessageMap;
    }

    public void setSupportEmptyVal(boolean supportEmptyVal) {
        this.supportEmptyVal = supportEmptyVal;
    }

    /**
     * SpecSignalBean的构建器
     */
    public static final class Builder {
        /**
         * Each builder field mirrors the bean field of the same name. Unset booleans default to
         * false and unset strings to null, except enableShow.
         */
        private boolean secondConfirm;

        private String secondConfirmMessage;

        private boolean needReStartApp;

        private boolean pwdType;

        private boolean hasAppTips;

        private String appTipStr;

        private Map<String, String> specialValueMessageMap;

        private boolean needAuth;

        private boolean needCheckChargeStatus;

        /**
         * The only field with a non-false default: a bean built without calling enableShow(false)
         * reports isEnableShow() as true.
         */
        private boolean enableShow = true;

        private String itemTip;

        private boolean supportEmptyVal;

        /**
         * This setter and each of the others below store one value and return the same builder, so
         * calls chain in any order, and a later call for the same field overwrites an earlier one.
         */
        public SpecSignalBean.Builder appTipStr(String appTipStr) {
            this.appTipStr = appTipStr;
            return this;
        }

        public SpecSignalBean.Builder enableShow(boolean enableShow) {
            this.enableShow = enableShow;
            return this;
        }

        public SpecSignalBean.Builder hasAppTips(boolean hasAppTips) {
            this.hasAppTips = hasAppTips;
            return this;
        }

        public SpecSignalBean.Builder itemTip(String itemTip) {
            this.itemTip = itemTip;
            return this;
        }

        public SpecSignalBean.Builder needAuth(boolean needAuth) {
            this.needAuth = needAuth;
            return this;
        }

        public SpecSignalBean.Builder needCheckChargeStatus(boolean needCheckChargeStatus) {
            this.needCheckChargeStatus = needCheckChargeStatus;
            return this;
        }

        public SpecSignalBean.Builder needReStartApp(boolean needReStartApp) {
            this.needReStartApp = needReStartApp;
            return this;
        }

        public SpecSignalBean.Builder pwdType(boolean pwdType) {
            this.pwdType = pwdType;
            return this;
        }

        public SpecSignalBean.Builder secondConfirm(boolean secondConfirm) {
            this.secondConfirm = secondConfirm;
            return this;
        }

        public SpecSignalBean.Builder secondConfirmMessage(String secondConfirmMessage) {
            this.secondConfirmMessage = secondConfirmMessage;
            return this;
        }

        public SpecSignalBean.Builder specialValueMessageMap(Map<String, String> specialValueMessageMap) {
            this.specialValueMessageMap = specialValueMessageMap;
            return this;
        }

        public SpecSignalBean.Builder supportEmptyVal(boolean supportEmptyVal) {
            this.supportEmptyVal = supportEmptyVal;
            return this;
        }

        /**
         * 构建SpecSignalBean实例
         *
         * @return SpecSignalBean
         */
        public SpecSignalBean build() {
            // Each call creates a new bean from the builder's current state. The builder can be
            // reused, and beans built before a later setter call keep their earlier values, apart
            // from the shared map reference.
            return new SpecSignalBean(this);
        }
    }
}
