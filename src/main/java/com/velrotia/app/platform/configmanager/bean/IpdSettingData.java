package com.velrotia.app.platform.configmanager.bean;

import io.reactivex.rxjava3.annotations.NonNull;
import java.util.Collection;
import java.util.List;

public class IpdSettingData {
    private @io.reactivex.rxjava3.annotations.NonNull List<IpdSettingData> children;
    private String defaultContentValue;
    private int devId;
    private String devName;
    private int devTypeId;
    private Collection<IpdSettingData.EnumBean> enumList;
    private String itemTitle;
    private String itemValue;
    private int sigId;
    private String sigName;
    private int sigType;
    private String sigValue;
    private String tempValue;
    private boolean disabled;
    private boolean itemEnable;
    private boolean valid;
    private boolean visible;

    public @io.reactivex.rxjava3.annotations.NonNull List<IpdSettingData> getChildren() {
        return children;
    }

    public void setChildren(@io.reactivex.rxjava3.annotations.NonNull List<IpdSettingData> children) {
        this.children = children;
    }

    public String getDefaultContentValue() {
        return defaultContentValue;
    }

    public int getDevId() {
        return devId;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public Collection<IpdSettingData.EnumBean> getEnumList() {
        return enumList;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemValue() {
        return itemValue;
    }

    public int getSigId() {
        return sigId;
    }

    public void setSigId(int sigId) {
        this.sigId = sigId;
    }

    public String getSigName() {
        return sigName;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public int getSigType() {
        return sigType;
    }

    public void setSigType(int sigType) {
        this.sigType = sigType;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public String getTempValue() {
        return tempValue;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isItemEnable() {
        return itemEnable;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static class EnumBean {
        private String enumName;
        private String enumValue;

        public String getEnumName() {
            return enumName;
        }

        public String getEnumValue() {
            return enumValue;
        }
    }
}
