/*
 * Expandable tree node holding a key/value pair and an optional list of child nodes, for adapters
 * built on BaseExpandNode. childNode starts as null, and getChildNode returns whatever list was
 * last set, so a group that never had setChildNode called reports no children.
 */
package app.common.tree;

import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class GroupItem extends BaseExpandNode {
    public String key;
    public String value;
    public List<BaseNode> childNode = null;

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
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
