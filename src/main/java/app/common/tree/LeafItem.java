/*
 * Tree node holding a key/value pair. getChildNode always returns null, so the node never has
 * children and can be placed in a GroupItem's child list.
 */
package app.common.tree;

import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class LeafItem extends BaseNode {
    public String key;
    public String value;

    public LeafItem(String key, String value) {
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
        return null;
    }
}
