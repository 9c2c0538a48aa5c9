/*
 * Represents one device type as an expandable section of a tree list, keyed by title, device type
 * id and signal id, with total and abnormal counts set by the caller. Children of any BaseNode
 * kind are appended with addSubItem or replaced through setChildNode.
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
public class DeviceSection extends BaseExpandNode {
    private String title;
    private int devTypeId;
    private int sigId;
    /**
     * Neither count is worked out from the children; both stay 0 until their setters are called.
     */
    private int totalCnt;
    private int abnormalCnt;
    private List<BaseNode> childNode;

    public DeviceSection(String title, int devTypeId, int sigId) {
        this.title = title;
        this.devTypeId = devTypeId;
        this.sigId = sigId;
    }


    public void addSubItem(BaseNode mSection) {
        // Created lazily, so a section with no added children reports a null child list.
        if (childNode == null) {
            childNode = new ArrayList<>();
        }
        // Appends to whatever list setChildNode stored, which has to be modifiable.
        childNode.add(mSection);
    }

    public int getAbnormalCnt() {
        return abnormalCnt;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public int getSigId() {
        return sigId;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCnt() {
        return totalCnt;
    }


    public void setAbnormalCnt(int abnormalCnt) {
        this.abnormalCnt = abnormalCnt;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setSigId(int sigId) {
        this.sigId = sigId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }
}
