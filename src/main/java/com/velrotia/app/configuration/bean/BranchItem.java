/*
 * Builds one branch row of an expandable tree from an IpdConfigInfo, pulling the device ids and
 * name, the branch group name and a customized capacity out of it through function objects applied
 * with Optional. The node also carries view state set later by the list (selected, last-child and
 * background resource) and the index of its parent section. Child nodes are attached only through
 * setChildNode.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.List;
import java.util.Optional;

import app.config.ipd.BranchEquipFunction;
import app.config.ipd.BranchGroupFunction;
import app.config.ipd.CustomizedCapacityFunction;
import app.config.ipd.SignalsFunction;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class BranchItem extends BaseExpandNode {
    private int devId;
    private int devTypeId;
    private boolean selected;
    private String branchGroupName;
    private String branchName;
    private String customizedCapacity;
    private List<BaseNode> childNode;
    private int parentIndex;
    private boolean lastChild;

    @DrawableRes
    private int mBackground;

    public BranchItem(IpdConfigInfo ipdConfigInfo, int parentIndex) {
        // The three chains are independent: a null config, or a function that yields null, empties
        // that chain so its fields keep their defaults (0 for ids, null for names) while the other
        // chains still fill theirs.
        Optional.ofNullable(ipdConfigInfo)
                .map(new BranchEquipFunction())
                .ifPresent(equipInfo -> {
                    // The mapped result is cast to IpdSettingData; a result of any other type
                    // would throw ClassCastException here.
                    IpdSettingData branchEquipInfo = (IpdSettingData) equipInfo;
                    devTypeId = branchEquipInfo.getDevTypeId();
                    devId = branchEquipInfo.getDevId();
                    branchName = branchEquipInfo.getDevName();
                });
        Optional.ofNullable(ipdConfigInfo)
                .map(new BranchGroupFunction())
                .ifPresent(signalInfo -> branchGroupName = ((IpdSettingData) signalInfo).getItemValue());
        // Both functions must yield a value; if either gives null, customizedCapacity stays null.
        Optional.ofNullable(ipdConfigInfo)
                .map(new SignalsFunction())
                .map(new CustomizedCapacityFunction())
                .ifPresent(signalInfo -> customizedCapacity = ((IpdSettingData) signalInfo).getSigValue());
        // Set after the chains, so it is stored even when ipdConfigInfo is null.
        this.parentIndex = parentIndex;
    }

    public BranchItem(IpdConfigInfo ipdConfigInfo) {
        // Defaults the parent index to 0.
        this(ipdConfigInfo, 0);
    }

    public int getBackground() {
        return mBackground;
    }

    public String getBranchGroupName() {
        return branchGroupName;
    }

    public String getBranchName() {
        return branchName;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null until setChildNode is called; nothing in this class creates a list.
        return childNode;
    }

    public String getCustomizedCapacity() {
        return customizedCapacity;
    }

    public int getDevId() {
        return devId;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public boolean isLastChild() {
        return lastChild;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBackground(@DrawableRes int background) {
        this.mBackground = background;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setLastChild(boolean lastChild) {
        this.lastChild = lastChild;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
