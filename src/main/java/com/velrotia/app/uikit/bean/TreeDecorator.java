/*
 * Wraps a tree node with view state for a tree widget: expanded, selected and child-selected
 * flags, all starting false, plus the node's depth. The depth is computed once in the constructor
 * and is not recomputed if the node later gets a different parent.
 */
package com.velrotia.app.uikit.bean;

import com.velrotia.app.base.bean.ITreeNode;

/**
 * 树形组件 装饰器
 */
public class TreeDecorator<T extends ITreeNode<T>> {
    private boolean expanded;
    private boolean selected;
    private boolean childSelected;
    private T mTreeNode;
    private int level;

    public TreeDecorator(T treeNode) {
        mTreeNode = treeNode;
        // Counts ancestors up to the root: a root gets level 0 and a grandchild gets 2. Parent
        // links must end at a root for this loop to finish.
        while (treeNode.getParent() != null) {
            treeNode = treeNode.getParent();
            level++;
        }
    }

    public int getLevel() {
        return level;
    }

    public boolean isChildSelected() {
        return childSelected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChildSelected(boolean childSelected) {
        this.childSelected = childSelected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
