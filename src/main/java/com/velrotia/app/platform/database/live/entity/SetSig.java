/*
 * Holds the settings of one adjustable signal as plain text: its ids, data type and length,
 * display and set formats, unit, limits with their formats, accuracy, a static check rule, tips
 * and enum text. Every field is a String with its own getter and setter, and there is no parsing,
 * default value or check, so each field is null until it is set. No field depends on another here,
 * so any meaning given to the limits, accuracy or check rule comes from whatever code reads this
 * object.
 */
package com.velrotia.app.platform.database.live.entity;

/**
 * 设置遥调信号的值
 */
public class SetSig {
    // 信号id
    private String sigId;

    // 信号对应设备类型的id
    private String equipTypeId;

    // 信号组ID
    private String groupId;

    // 信号数据类型
    private String dataType;

    // 信号数据长度
    private String dataLength;

    // 信号显示格式
    private String displayExp;

    // 配置时的显示格式
    private String setExp;

    // 信号配置类型
    private String control;

    // 信号单位
    private String unit;

    // 信号最大值
    private String maxValue;

    // 信号最大值对应的exp
    private String maxExp;

    // 信号最小值
    private String minValue;

    // 信号最小值对应的exp
    private String minExp;

    // 信号精度
    private String accuracy;

    // 信号静态检验规则
    private String staticVerifyRule;

    // 配置设置信号相关提示
    private String tip;

    // 信号枚举信息
    private String enumText;

    // 结果文本提示
    private String resultTip;

    /**
     * 获取精度
     *
     * @return 精度
     */
    public String getAccuracy() {
        return accuracy;
    }

    public String getControl() {
        return control;
    }

    public String getDataLength() {
        return dataLength;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public String getEnumText() {
        return enumText;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMaxExp() {
        return maxExp;
    }

    /**
     * The maximum is held as text and is not compared with minValue here, so a caller that
     * enforces limits must parse both values itself and handle null or non-numeric text.
     */
    public String getMaxValue() {
        return maxValue;
    }

    public String getMinExp() {
        return minExp;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getResultTip() {
        return resultTip;
    }

    public String getSetExp() {
        return setExp;
    }

    public String getSigId() {
        return sigId;
    }

    /**
     * The static check rule is stored as opaque text, and nothing in this class applies it to a
     * value.
     */
    public String getStaticVerifyRule() {
        return staticVerifyRule;
    }

    public String getTip() {
        return tip;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Each setter stores the given reference as is, including null or empty text, and never
     * throws; a later call replaces the earlier value.
     */
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setDataLength(String dataLength) {
        this.dataLength = dataLength;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDisplayExp(String displayExp) {
        this.displayExp = displayExp;
    }

    /**
     * The enum text is kept as one string, and this class does not split it into entries.
     */
    public void setEnumText(String enumText) {
        this.enumText = enumText;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMaxExp(String maxExp) {
        this.maxExp = maxExp;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setResultTip(String resultTip) {
        this.resultTip = resultTip;
    }

    public void setSetExp(String setExp) {
        this.setExp = setExp;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setStaticVerifyRule(String staticVerifyRule) {
        this.staticVerifyRule = staticVerifyRule;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
