package com.velrotia.app.base.bean;

import java.util.List;

/**
 * A node of a tree shown by a tree list: its title, its parent (null for a root) and its children.
 *
 * @param <T> the node type
 */
public interface ITreeNode<T extends ITreeNode<T>> {
    /**
     * The text shown for the node.
     *
     * @return title
     */
    String getTitle();

    /**
     * The node's parent.
     *
     * @return parent, null for a root
     */
    T getParent();

    /**
     * The node's children, in order.
     *
     * @return children, empty for a leaf
     */
    List<T> getChildren();
}
