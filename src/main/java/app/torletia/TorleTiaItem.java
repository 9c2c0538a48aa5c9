/*
 * Mutable setting item for the common settings UI, carrying a title, current value, default value,
 * config type and dialog type and exposing them through ICommonSettingData. TorleTiaViewModel
 * compares itemValue with defaultValue to decide whether anything has changed, so both fields must
 * hold comparable strings.
 */
package app.torletia;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;

/**
 * 干接点配置Item
 */
public class TorleTiaItem implements ICommonSettingData {
    public String itemTitle;
    public String itemValue;
    public String defaultValue;
    public Type configItemType;
    public IDialogRelatedData.DialogType dialogType;

    /**
     * Read by TorleTiaViewModel when it decides whether this item differs from its default.
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setDialogType(IDialogRelatedData.DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setConfigItemType(Type configItemType) {
        this.configItemType = configItemType;
    }

    @Override
    public Type getConfigItemType() {
        return configItemType;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        return dialogType;
    }

    @Override
    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public String getItemValue() {
        return itemValue;
    }

    /**
     * Writes the same field as setItemValue, so a dialog edit changes the value TorleTiaViewModel
     * compares against defaultValue.
     */
    @Override
    public void updateData(String value) {
        this.itemValue = value;
    }

    /**
     * TorleTiaItem带参构造
     */
    public TorleTiaItem(String itemTitle, String itemValue, String defaultValue) {
        // configItemType and dialogType stay null until their setters run.
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
        this.defaultValue = defaultValue;
    }

    /**
     * TorleTiaItem无参构造
     */
    public TorleTiaItem() {
    }
}
