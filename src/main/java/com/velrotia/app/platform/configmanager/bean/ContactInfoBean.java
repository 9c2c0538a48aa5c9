/*
 * Backs one editable text item in the common settings list through ICommonSettingData. It always
 * reports Type.ITEM, exposes a title and a value, and gives the editor a regex, a mismatch tip and
 * a dialog tip; key sits outside the interface.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;

public class ContactInfoBean implements ICommonSettingData {
    private String dialogTips;
    private String inputRegex;
    private String key;
    private String regex;
    private String regexMismatchTips;
    private String title;
    private String value;

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    @Override
    public String getItemValue() {
        return value;
    }

    /**
     * Writes the same field as setValue, so the interface path and the setter are interchangeable.
     */
    @Override
    public void updateData(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getDialogTips() {
        return dialogTips;
    }

    @Override
    public String getInputRegex() {
        // inputRegex wins whenever it is non-null, even if it is empty; regex is used only when
        // inputRegex is null. For example, inputRegex unset and regex "[0-9]+" returns "[0-9]+";
        // both unset returns null.
        return inputRegex != null ? inputRegex : regex;
    }

    @Override
    public String getInputRegexMismatchTips() {
        return regexMismatchTips;
    }

    public void setDialogTips(String dialogTips) {
        this.dialogTips = dialogTips;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setRegexMismatchTips(String regexMismatchTips) {
        this.regexMismatchTips = regexMismatchTips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
