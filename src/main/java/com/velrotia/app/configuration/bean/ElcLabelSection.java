/*
 * Serves as a first-level, expandable node of a tree list that wraps one ElabelBean and carries
 * the child nodes the node adapter reads through getChildNode; children are added one at a time
 * with addSubItem or replaced as a whole with setChildNode.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 电子标签第一层数据实体
 */

public class ElcLabelSection extends BaseExpandNode {
    private final ElabelBean mLabelBean;
    private List<BaseNode> childNode;


    public ElcLabelSection(ElabelBean labelBean) {
        mLabelBean = labelBean;
    }

    /**
     * Creates the child list on the first add, so getChildNode returns null until a child is added
     * or a list is set.
     */
    public void addSubItem(BaseNode item) {
        if (childNode == null) {
            childNode = new ArrayList<>();
        }
        childNode.add(item);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public ElabelBean getLabelBean() {
        return mLabelBean;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
