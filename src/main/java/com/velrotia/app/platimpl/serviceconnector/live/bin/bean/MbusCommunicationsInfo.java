package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The M-Bus communication switch of the live device's settings: a title, the signal's raw value and
 * its options (display label to raw value).
 */
public class MbusCommunicationsInfo implements ICommonSettingData {
    private String itemTitle;

    private String signalValue;

    private LinkedHashMap<String, String> enumMap;

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    /**
     * The label of the option whose raw value is set; the raw value when no option has it.
     */
    @Override
    public String getItemValue() {
        if (enumMap != null) {
            for (Map.Entry<String, String> option : enumMap.entrySet()) {
                if (option.getValue().equals(signalValue)) {
                    return option.getKey();
                }
            }
        }
        return signalValue;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        return IDialogRelatedData.DialogType.ENUM;
    }

    /**
     * The options as the choice dialog takes them: raw value to label, in the same order.
     */
    @Override
    public LinkedHashMap<String, String> getDialogEnumMap() {
        if (enumMap == null) {
            return null;
        }
        LinkedHashMap<String, String> valueToLabel = new LinkedHashMap<>();
        enumMap.forEach((label, value) -> valueToLabel.put(value, label));
        return valueToLabel;
    }

    @Override
    public void updateData(String value) {
        signalValue = value;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public LinkedHashMap<String, String> getEnumMap() {
        return enumMap;
    }

    public void setEnumMap(LinkedHashMap<String, String> enumMap) {
        this.enumMap = enumMap;
    }
}
