package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One device row under a DeviceSection of the open-site information check: the device, the signal
 * read for it, its value and the normal/abnormal text derived from that value.
 */
public class DeviceItem extends BaseNode {
    private final String name;
    private final int devTypeId;
    private final String devId;
    private final int sigId;
    private String value;
    private String valueDesc;

    public DeviceItem(String name, int devTypeId, String devId, int sigId) {
        this.name = name;
        this.devTypeId = devTypeId;
        this.devId = devId;
        this.sigId = sigId;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getName() {
        return name;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public String getDevId() {
        return devId;
    }

    public int getSigId() {
        return sigId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueDesc() {
        return valueDesc;
    }

    public void setValueDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }
}
