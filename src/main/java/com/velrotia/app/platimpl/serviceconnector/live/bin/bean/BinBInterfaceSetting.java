/*
 * Adapts a northbound interface signal, inherited from LiveSignalInfo, to the ICommonSettingData
 * model the settings screens read. A group entry shows as a section titled by its group name, and
 * any other entry shows as an item titled by its language value. The signal's data type string
 * selects the edit dialog, and the min/max strings become the allowed numeric range. Password
 * signals show an empty default and cannot be exported. updateData saves the pre-edit value once,
 * then writes the new content as the signal value.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import android.text.TextUtils;
import android.util.Range;

import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 北向接口设置bean
 *
 */
public class BinBInterfaceSetting extends LiveSignalInfo implements ICommonSettingData {
    /**
     * 信号大类
     */
    private int sigCategory;

    /**
     * 信号类型
     */
    private int sigType;

    /**
     * 原始值
     */
    private String originalValue;

    /**
     * 输入文本正则表达式
     */
    private String inputTextRegex;

    /**
     * 输入文本提示
     */
    private String regexMismatchTips;

    /**
     * Decides both the config item type and which name getItemTitle returns.
     */
    private boolean isGroup;

    /**
     * 原始枚举值与显示文字映射关系
     */
    private LinkedHashMap<String, String> sortEnumRes;

    /**
     * value的byte数组
     */
    private byte[] valueBytes;

    public int getSigCategory() {
        return sigCategory;
    }

    public void setSigCategory(int sigCategory) {
        this.sigCategory = sigCategory;
    }

    public int getSigType() {
        return sigType;
    }

    public void setSigType(int sigType) {
        this.sigType = sigType;
    }

    public String getInputTextRegex() {
        return inputTextRegex;
    }

    public void setInputTextRegex(String inputTextRegex) {
        this.inputTextRegex = inputTextRegex;
    }

    public String getRegexMismatchTips() {
        return regexMismatchTips;
    }

    public void setRegexMismatchTips(String regexMismatchTips) {
        this.regexMismatchTips = regexMismatchTips;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public LinkedHashMap<String, String> getSortEnumRes() {
        return sortEnumRes;
    }

    public void setSortEnumRes(LinkedHashMap<String, String> sortEnumRes) {
        this.sortEnumRes = sortEnumRes;
    }

    /**
     * Returns a copy, so a caller that changes the array does not change the stored bytes.
     */
    public byte[] getValueBytes() {
        if (this.valueBytes != null) {
            return this.valueBytes.clone();
        }
        return null;
    }

    /**
     * Stores a copy of the array, and a null argument leaves any earlier bytes in place instead of
     * clearing them.
     */
    public void setValueBytes(byte[] valueBytes) {
        if (valueBytes != null) {
            this.valueBytes = valueBytes.clone();
        }
    }

    /**
     * 设置原始值
     */
    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    /**
     * 获取原始值
     */
    public String getOriginalValue() {
        return this.originalValue;
    }

    @Override
    public Type getConfigItemType() {
        return this.isGroup() ? Type.SECTION : Type.ITEM;
    }

    /**
     * 获取item唯一标识
     *
     * @return item唯一标识
     */
    @Override
    public String getItemUniqueFlag() {
        // The three ids are joined with no separator, so the key is unique only if the joined
        // string cannot come from a different split of the same characters.
        return getDeviceTypeId() + getDeviceId() + getSignalId();
    }

    @Override
    public String getItemTitle() {
        return this.isGroup() ? getGroupName() : getLanguageValue();
    }

    @Override
    public String getDefaultContentValue() {
        // Password signals start with an empty input so the stored secret is not shown in the
        // dialog.
        if (isPassword()) {
            return "";
        }
        return getSigValue();
    }

    @Override
    public LinkedHashMap<String, String> getDialogEnumMap() {
        return getSortEnumRes();
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        // TIME, DATE and DTSHORT open a time picker, IP opens an IP editor, UINT32 and FLOAT open
        // a numeric editor, and ENUM opens a choice list. Any other type string gets a free-text
        // dialog.
        switch (getDataTypeStr()) {
            case "TIME":
            case "DATE":
            case "DTSHORT":
                return IDialogRelatedData.DialogType.TIME;
            case "IP":
                return IDialogRelatedData.DialogType.IP;
            case "UINT32":
            case "FLOAT":
                return IDialogRelatedData.DialogType.NUMBER;
            case "ENUM":
                return IDialogRelatedData.DialogType.ENUM;
            default:
                return IDialogRelatedData.DialogType.TEXT;
        }
    }

    @Override
    public String getDialogTips() {
        return getRegexMismatchTips();
    }

    @Override
    public List<Range<Double>> getInputValueRange() {
        // A single range built from the string min and max, each converted with
        // StringUtils.strToDouble.
        return Collections.singletonList(
                new Range<>(StringUtils.strToDouble(getMinValue()), StringUtils.strToDouble(getMaxValue())));
    }

    @Override
    public String getInputRegex() {
        return getInputTextRegex();
    }

    @Override
    public String getInputRegexMismatchTips() {
        return getRegexMismatchTips();
    }

    @Override
    public boolean isItemEnable() {
        // Only signal type 0x01 can be edited; every other type is shown disabled.
        return getSigType() == 0x01;
    }

    @Override
    public String getItemSignalId() {
        return getSignalId();
    }

    @Override
    public String getItemValue() {
        // For ENUM signals the raw value is replaced by its display text from sortEnumRes, and a
        // code with no entry becomes "". When no map is set, the raw value is returned as is.
        String signalValue = getSigValue();
        if ("ENUM".equalsIgnoreCase(getDataTypeStr())) {
            LinkedHashMap<String, String> dialogRelatedEnum = getSortEnumRes();
            if (dialogRelatedEnum != null) {
                signalValue = dialogRelatedEnum.get(signalValue);
                signalValue = TextUtils.isEmpty(signalValue) ? "" : signalValue;
            }
        }
        return signalValue;
    }

    /**
     * 是否可导出
     */
    @Override
    public boolean isItemSupportExport() {
        return !isPassword();
    }

    @Override
    public boolean isPassword() {
        String signalId = getSignalId();
        // Treats the signal as a password only for the four listed signal ids, compared
        // case-insensitively.
        return CodexUtils.multiOrLogical("0x2d75".equalsIgnoreCase(signalId),
            "0x2d7e".equalsIgnoreCase(signalId),
            "0x2d82".equalsIgnoreCase(signalId),
            "0x2d8d".equalsIgnoreCase(signalId));
    }

    @Override
    public void updateData(String content) {
        // Captures the value from before the first edit only; later edits do not change it, so
        // originalValue still holds the starting value after several updates.
        if (originalValue == null) {
            originalValue = getSigValue();
        }
        setSigValue(content);
    }

    @Override
    public String toString() {
        return "BinBInterfaceSetting{" + "deviceTypeId='" + getDeviceTypeId() + '\'' + ", deviceId='" + getDeviceId()
                + '\'' + ", signalId='" + getSignalId() + '\'' + ", sigCategory='" + sigCategory + '\'' + ", sigType='"
                + sigType + '\'' + ", sigValue='" + getSigValue() + '\'' + ", originalValue='" + originalValue + '\''
                + ", inputTextRegex='" + inputTextRegex + '\'' + ", regexMismatchTips='" + regexMismatchTips + '\''
                + ", sigName='" + getSigIdNameZhRes() + '\'' + '}';
    }
}
