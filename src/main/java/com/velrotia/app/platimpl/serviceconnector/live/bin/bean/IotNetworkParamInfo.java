/*
 * Represents one IoT network parameter, or a group header, as an ICommonSettingData row. A group
 * header shows as a section and cannot be edited; other rows are items. The string type code picks
 * the dialog, and the password check selects which input regex and mismatch tip apply. enumMap is
 * shown to the dialog with keys and values swapped, and the current value is turned into display
 * text by looking it up in that swapped map.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import android.text.TextUtils;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platimpl.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * iot网络参数信息
 *
 */
public class IotNetworkParamInfo implements ICommonSettingData {
    /**
     * Flag codes separating IP parameters from GPRS parameters.
     */
    public static final String NETWORK_PARAM_FLAG_IP = "0";
    public static final String NETWORK_PARAM_FLAG_GPRS = "2";

    /**
     * Type codes read by getDialogType to choose the IP, number, enum or text dialog.
     */
    public static final String NETWORK_PARAM_DATA_TYPE_IP = "1";
    public static final String NETWORK_PARAM_DATA_TYPE_NUMBER = "2";
    public static final String NETWORK_PARAM_DATA_TYPE_ENUM = "3";
    public static final String NETWORK_PARAM_DATA_TYPE_TEXT = "4";

    public static final String NETWORK_PARAM_GPRS_FLAG_OTHER = "0";
    public static final String NETWORK_PARAM_GPRS_FLAG_AUTO = "1";

    /**
     * 是否是iot组
     */
    private boolean isIotGroup;

    /**
     * 标题名称
     */
    private final String titleName;

    /**
     * 背景资源id
     */
    private int backResId;

    /**
     * 组id
     */
    private String groupId;
    /**
     * 网络参数值
     */
    private String value;
    private LinkedHashMap<String, String> enumMap;
    private String type;
    private String oldValue;
    private String sigId;

    /**
     * The title is fixed at construction and is the only text getItemTitle returns.
     */
    public IotNetworkParamInfo(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public Type getConfigItemType() {
        if (isIotGroup) {
            return Type.SECTION;
        } else {
            return Type.ITEM;
        }
    }

    @Override
    public String getItemTitle() {
        return titleName;
    }

    @Override
    public String getDefaultContentValue() {
        return value;
    }

    @Override
    public LinkedHashMap<String, String> getDialogEnumMap() {
        // Builds a new map each call with every key and value of enumMap swapped. If two keys
        // share a value, the one inserted later overwrites the earlier.
        LinkedHashMap<String, String> map = new LinkedHashMap<>(enumMap.size());
        for (Map.Entry<String, String> enumEntry : enumMap.entrySet()) {
            map.put(enumEntry.getValue(), enumEntry.getKey());
        }
        return map;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        // An empty or unset type falls back to a text dialog, as does any code not listed below.
        if (StringUtils.isEmptySting(type)) {
            return IDialogRelatedData.DialogType.TEXT;
        }
        switch (type) {
            case NETWORK_PARAM_DATA_TYPE_IP:
                return IDialogRelatedData.DialogType.IP;
            case NETWORK_PARAM_DATA_TYPE_NUMBER:
                return IDialogRelatedData.DialogType.NUMBER;
            case NETWORK_PARAM_DATA_TYPE_ENUM:
                return IDialogRelatedData.DialogType.ENUM;
            default:
                return IDialogRelatedData.DialogType.TEXT;
        }
    }

    @Override
    public String getInputRegex() {
        // The password pattern allows asterisks between runs of the allowed characters, but each
        // group must contain at least one non-asterisk character. The plain pattern accepts one or
        // more letters, digits, underscore, #, @, *, - or dot.
        return isPassword()
                ? "(([a-z.A-Z0-9\\_\\#\\@\\-\\.]{0,})(\\*{0,})([a-z.A-Z0-9\\_\\#\\@\\-\\.]+)(\\*{0,})([a-z.A-Z0-9\\_\\#\\@\\-\\.]{0,})){1,}"
                : "[a-z.A-Z_0-9_\\_\\#\\@\\*\\-\\.]+";
    }

    @Override
    public String getInputRegexMismatchTips() {
        return isPassword() ? Kits.getString(R.string.plf_iot_data_pwv_range) : Kits.getString(R.string.plf_iot_data_range);
    }

    @Override
    public boolean isItemEnable() {
        // Group headers are disabled and every other row can be edited.
        return !isIotGroup;
    }

    @Override
    public String getItemSignalId() {
        return this.sigId;
    }

    @Override
    public String getItemValue() {
        // Turns the stored value into display text through the swapped enum map. The result is
        // null when the value is not a key in that map.
        if (enumMap != null) {
            LinkedHashMap<String, String> dialogEnum = getDialogEnumMap();
            return dialogEnum.get(value);
        }
        return value;
    }

    @Override
    public void updateData(String content) {
        // Overwrites only value; oldValue stays as set through setOldValue.
        this.value = content;
    }

    @Override
    public void updateItemBackResId(int backResId) {
        setBackResId(backResId);
    }

    public int getBackResId() {
        return backResId;
    }

    public void setBackResId(int backResId) {
        this.backResId = backResId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public LinkedHashMap<String, String> getEnumMap() {
        return enumMap;
    }

    public void setEnumMap(LinkedHashMap<String, String> enumMap) {
        this.enumMap = enumMap;
    }

    public void setIotGroup(boolean iotGroup) {
        isIotGroup = iotGroup;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isPassword() {
        // Only signal id "0x2c3b" is a password, and the match is exact and case-sensitive.
        return TextUtils.equals("0x2c3b", sigId);
    }
}
