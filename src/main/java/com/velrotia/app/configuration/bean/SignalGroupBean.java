package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.List;

/**
 * Can nest: childList holds more SignalGroupBean objects, so the same type is used at every level.
 * Flags default to false and strings to null.
 */
public class SignalGroupBean {
    private boolean isOnlyShow;
    private boolean isInvalid;
    private boolean isJumpAble;
    private String itemTitle;
    private String itemValue;
    private String groupTitle;
    private String errorTips;
    private ChargeHostSignalInfo chargeHostSignalInfo;
    /**
     * Stays null until setChildList is called; the list is held by reference, not copied.
     */
    private List<SignalGroupBean> childList;

    /**
     * 获取ChargeHostSignalInfo对象
     *
     * @return ChargeHostSignalInfo
     */
    public ChargeHostSignalInfo getChargeHostSignalInfo() {
        return chargeHostSignalInfo;
    }

    /**
     * 获取子列表
     *
     * @return List<SignalGroupBean>
     */
    public List<SignalGroupBean> getChildList() {
        return childList;
    }

    /**
     * 获取错误提示
     *
     * @return String
     */
    public String getErrorTips() {
        return errorTips;
    }

    /**
     * 获取分组标题
     *
     * @return String
     */
    public String getGroupTitle() {
        return groupTitle;
    }

    /**
     * 获取子块标题
     *
     * @return String
     */
    public String getItemTitle() {
        return itemTitle;
    }

    /**
     * 获取子块值
     *
     * @return String
     */
    public String getItemValue() {
        return itemValue;
    }

    /**
     * 获取是否无效
     *
     * @return boolean
     */
    public boolean isInvalid() {
        return isInvalid;
    }

    /**
     * 获取是否可跳转
     *
     * @return boolean
     */
    public boolean isJumpAble() {
        return isJumpAble;
    }

    /**
     * 获取是否仅展示
     *
     * @return boolean
     */
    public boolean isOnlyShow() {
        return isOnlyShow;
    }

    /**
     * 设置chargeHostSignalInfo
     *
     * @param chargeHostSignalInfo 信号信息
     */
    public void setChargeHostSignalInfo(ChargeHostSignalInfo chargeHostSignalInfo) {
        this.chargeHostSignalInfo = chargeHostSignalInfo;
    }

    /**
     * 设置子列表
     *
     * @param childList 子列表
     */
    public void setChildList(List<SignalGroupBean> childList) {
        this.childList = childList;
    }

    /**
     * 设置错误提示
     *
     * @param errorTips 错误提示
     */
    public void setErrorTips(String errorTips) {
        this.errorTips = errorTips;
    }

    /**
     * 设置分组标题
     *
     * @param groupTitle 分组标题
     */
    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    /**
     * 设置是否无效
     *
     * @param invalid 否无效
     */
    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    /**
     * 设置itemTitle
     *
     * @param itemTitle 标题
     */
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * 设置项值
     *
     * @param itemValue 项值
     */
    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * 设置是否可跳转
     *
     * @param jumpAble 否可跳转
     */
    public void setJumpAble(boolean jumpAble) {
        this.isJumpAble = jumpAble;
    }

    /**
     * 设置是否仅展示
     *
     * @param onlyShow 否仅展示
     */
    public void setOnlyShow(boolean onlyShow) {
        isOnlyShow = onlyShow;
    }

    /**
     * Leaves every field at its default: strings, signal info and child list null, flags false.
     */
    public SignalGroupBean() {
    }

    /**
     * 创建对象
     *
     * @param title 标题
     * @param value 值
     */
    public SignalGroupBean(String title, String value) {
        // Fills only the item title and value. Group title, error tips, signal info and child list
        // stay null.
        this.itemTitle = title;
        this.itemValue = value;
    }
}
