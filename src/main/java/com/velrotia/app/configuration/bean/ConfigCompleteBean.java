/*
 * Models a three-level expandable tree for showing transfer results: the outer node names a group
 * and holds a total and an end flag, TowLevel nodes carry a category, device name and total, and
 * ThreeLevel nodes carry a device number. Outer and TowLevel nodes gather children through
 * addSubItem, which creates the list on first use; ThreeLevel only takes a whole list through
 * setChildNode. addSubItem accepts any BaseNode, so the nesting order is kept by the caller, not
 * by the types.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 传输结果
 */
public class ConfigCompleteBean extends BaseExpandNode {
    public static final int BOX = 16;
    public static final int LIGHT = 17;
    public static final int CHARGEONE = 18;
    public static final int CHARGING_TERMINAL = 19;


    private String groupName;

    /**
     * Set only through setTotal and not derived from the child list, so it can differ from the
     * number of children added.
     */
    private int total;

    /**
     * False until setEnd is called.
     */
    private boolean isEnd;


    private List<BaseNode> childNode;

    /**
     * Repeated calls append in order; the same node added twice appears twice.
     */
    public void addSubItem(BaseNode mThreeLevel) {
        if (childNode == null) {
            childNode = new ArrayList<>();
        }
        childNode.add(mThreeLevel);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class TowLevel extends BaseExpandNode {
        private int category;
        private String deviceName;
        /**
         * Like the outer total, independent of how many children this node has.
         */
        private int total;
        private List<BaseNode> childNode;


        public void addSubItem(BaseNode mThreeLevel) {
            if (childNode == null) {
                childNode = new ArrayList<>();
            }
            childNode.add(mThreeLevel);
        }

        public int getCategory() {
            return category;
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getTotal() {
            return total;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class ThreeLevel extends BaseExpandNode {
        private String deviceNum;

        /**
         * Stays null unless setChildNode is called; this level has no addSubItem.
         */
        private List<BaseNode> childNode;


        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public String getDeviceNum() {
            return deviceNum;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        public void setDeviceNum(String deviceNum) {
            this.deviceNum = deviceNum;
        }
    }
}
