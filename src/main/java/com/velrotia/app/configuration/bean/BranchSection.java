/*
 * Groups BranchItem rows under one device, identified by device type id, device id and name, as an
 * expandable node of a tree list. Children are added one by one with addSubItem or replaced
 * wholesale with setChildNode, and a selected flag holds view state.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 单选Section类
 *
 */
public class BranchSection extends BaseExpandNode {
    private int devTypeId;
    private int devId;
    private String deviceName;
    private List<BaseNode> childNode;
    private boolean selected;

    public BranchSection(int devTypeId, int devId, String deviceName) {
        this.devTypeId = devTypeId;
        this.devId = devId;
        this.deviceName = deviceName;
    }

    public void addSubItem(BranchItem mGunBean) {
        // The list is created on the first add, so getChildNode returns null for a section that
        // never got a child.
        if (childNode == null) {
            childNode = new ArrayList<>();
        }
        // After setChildNode, adds go into the list that was passed in, which must then be
        // modifiable or add throws UnsupportedOperationException.
        childNode.add(mGunBean);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public int getDevId() {
        return devId;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
