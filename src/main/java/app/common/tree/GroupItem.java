package app.common.tree;

import androidx.annotation.Nullable;

import java.util.List;

import treenode.TreeGroupNode;
import treenode.TreeNode2;

public class GroupItem extends TreeGroupNode {
    public String key;
    public String value;
    /**
     * Stays null until setChildNode is called, and getChildNode returns it as is, so callers must
     * expect null.
     */
    public List<TreeNode2> childNode = null;

    public GroupItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    @Nullable
    public List<TreeNode2> getChildNode() {
        return childNode;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through.
     */
    public void setChildNode(List<TreeNode2> childNode) {
        this.childNode = childNode;
    }
}
