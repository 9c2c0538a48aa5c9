/*
 * Adapter that shows one B-interface signal, or a port-group heading, on the common settings page.
 * The group flag switches it between a SECTION titled with the group name and an ITEM titled with
 * the signal name. For value type 6 the raw value is shown as text through the enumeration map,
 * and the dialog offers a choice. Other types get a text dialog with sigPrecision as the decimal
 * count. updateData overwrites only sigValue, leaving sigOldValue as it was.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.LinkedHashMap;

/**
 * One B-interface signal of the live device's settings page, or the heading of its port group: the
 * device, the signal, its value type (6: enumeration), value and the value it was loaded with.
 */
public class BInterfaceInfo implements ICommonSettingData {
    /**
     * Value type of an enumerated signal; its values are shown through the enumeration map.
     */
    public static final int SIG_VAL_TYPE_ENUM = 6;

    /**
     * When true, getConfigItemType and getItemTitle use the group fields and ignore the signal
     * name. The value methods still read the signal fields.
     */
    private boolean group;

    private String sigBportGroupId;

    private String sigBportGroupName;

    private String equipTypeId;

    private String equipId;

    private String sigId;

    private String sigName;

    private int sigValType;

    private String sigValue;

    private String sigOldValue;

    private int sigPrecision;

    private LinkedHashMap<String, String> enumResMap;

    @Override
    public Type getConfigItemType() {
        return group ? Type.SECTION : Type.ITEM;
    }

    @Override
    public String getItemTitle() {
        return group ? sigBportGroupName : sigName;
    }

    @Override
    public String getItemValue() {
        // Both conditions are needed: an enumerated signal with no map falls through and shows its
        // raw value.
        if (sigValType == SIG_VAL_TYPE_ENUM && enumResMap != null) {
            String text = enumResMap.get(sigValue);
            // A raw value that is not a key of the map shows as an empty string, not as the raw
            // value. With map keys "0" and "1", a value of "3" gives "".
            return text == null ? "" : text;
        }
        return sigValue;
    }

    @Override
    public String getItemUniqueFlag() {
        // Concatenated with no separator: type "1", device "12" and signal "5" give "1125", and a
        // null part becomes "null".
        return equipTypeId + equipId + sigId;
    }

    @Override
    public String getItemSignalId() {
        return sigId;
    }

    @Override
    public String getDefaultContentValue() {
        // The dialog starts from the raw value, not from the enumeration text that getItemValue
        // shows.
        return sigValue;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        return sigValType == SIG_VAL_TYPE_ENUM ? IDialogRelatedData.DialogType.ENUM
            : IDialogRelatedData.DialogType.TEXT;
    }

    @Override
    public LinkedHashMap<String, String> getDialogEnumMap() {
        // Returned as stored, not copied, so a change a caller makes to this map also changes what
        // getItemValue shows.
        return enumResMap;
    }

    @Override
    public int getInputDecimalsCount() {
        return sigPrecision;
    }

    @Override
    public void updateData(String value) {
        sigValue = value;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getSigBportGroupId() {
        return sigBportGroupId;
    }

    public void setSigBportGroupId(String sigBportGroupId) {
        this.sigBportGroupId = sigBportGroupId;
    }

    public String getSigBportGroupName() {
        return sigBportGroupName;
    }

    public void setSigBportGroupName(String sigBportGroupName) {
        this.sigBportGroupName = sigBportGroupName;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public String getSigName() {
        return sigName;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public int getSigValType() {
        return sigValType;
    }

    public void setSigValType(int sigValType) {
        this.sigValType = sigValType;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public String getSigOldValue() {
        return sigOldValue;
    }

    public void setSigOldValue(String sigOldValue) {
        this.sigOldValue = sigOldValue;
    }

    public int getSigPrecision() {
        return sigPrecision;
    }

    public void setSigPrecision(int sigPrecision) {
        this.sigPrecision = sigPrecision;
    }

    public LinkedHashMap<String, String> getEnumResMap() {
        return enumResMap;
    }

    public void setEnumResMap(LinkedHashMap<String, String> enumResMap) {
        this.enumResMap = enumResMap;
    }
}
