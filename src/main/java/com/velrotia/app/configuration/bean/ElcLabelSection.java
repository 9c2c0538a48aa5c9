package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.ArrayList;
import java.util.List;

import tree.TreeGroupNode;
import tree.TreeNode2;

/**
 * 电子标签第一层数据实体
 */

public class ElcLabelSection extends TreeGroupNode {
    /**
     * The label bean is fixed at construction; only the child list can change.
     */
    private final ElabelBean mLabelBean;
    private List<TreeNode2> childNode;


    public ElcLabelSection(ElabelBean labelBean) {
        mLabelBean = labelBean;
    }

    /**
     * Creates the child list on first use, so it stays null until a child is added or a list is
     * set.
     */
    public void addSubItem(TreeNode2 item) {
        if (childNode == null) {
            childNode = new ArrayList<>();
        }
        childNode.add(item);
    }

    @Nullable
    @Override
    public List<TreeNode2> getChildNode() {
        return childNode;
    }

    public ElabelBean getLabelBean() {
        return mLabelBean;
    }

    /**
     * Replaces the list outright; later addSubItem calls append to the list passed in here.
     */
    public void setChildNode(List<TreeNode2> childNode) {
        this.childNode = childNode;
    }
}
