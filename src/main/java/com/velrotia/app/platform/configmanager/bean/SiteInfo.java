/*
 * Holds one editable site setting row for the common settings list: its title, current value,
 * input rules (regex and its length, enumeration text and map, dialog tip) and the site and signal
 * identifiers it belongs to. It reports itself as an ITEM. A value passed to updateData replaces
 * itemValue, and getItemValue returns it afterwards. Jackson reads and writes each field directly,
 * so fields with only a getter, such as itemTitle or dialogTips, can still be filled from JSON.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import java.util.Map;

/**
 * Field visibility ANY lets Jackson bind private fields that have no setter, for example itemTitle
 * and inputRegex.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SiteInfo implements ICommonSettingData {
    private Map<String, String> data;
    private String dialogTips;
    private String enumNum;
    private String inputRegex;
    private String itemTitle;
    private String itemValue;
    private String signalIdBin4;
    private String signalValueBin4;
    private String siteId;
    private String siteName;
    private String systemType;
    private String typeTitle;
    private Map<String, String> enumMapValue;
    private int inputRegexLenth;

    @Override
    public Type getConfigItemType() {
        // Reported as an item, so it is a value row, unlike OpenSiteWiringConfigInfo, which is a
        // SECTION.
        return Type.ITEM;
    }

    @Override
    public void updateData(String value) {
        // Stores the text exactly as passed in, null included, and it becomes the next result of
        // getItemValue.
        this.itemValue = value;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public String getDialogTips() {
        return dialogTips;
    }

    public String getEnumNum() {
        return enumNum;
    }

    public void setEnumNum(String enumNum) {
        this.enumNum = enumNum;
    }

    public String getInputRegex() {
        return inputRegex;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getSignalIdBin4() {
        return signalIdBin4;
    }

    public void setSignalIdBin4(String signalIdBin4) {
        this.signalIdBin4 = signalIdBin4;
    }

    public String getSignalValueBin4() {
        return signalValueBin4;
    }

    public void setSignalValueBin4(String signalValueBin4) {
        this.signalValueBin4 = signalValueBin4;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setEnumMapValue(Map<String, String> enumMapValue) {
        this.enumMapValue = enumMapValue;
    }

    public void setInputRegexLenth(int inputRegexLenth) {
        this.inputRegexLenth = inputRegexLenth;
    }
}
