/*
 * Acts as the group header node of the service list. It is an expandable BaseExpandNode with a
 * group id, a group name and the list of child nodes shown under it.
 */
package com.velrotia.app.platform.saas.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 服务项目标头分组
 *
 */
@Keep
public class ServiceItemHeadBean extends BaseExpandNode {
    // 子节点服务项
    private List<BaseNode> childNode = null;
    // 群组id
    private Integer groupId;
    // 群组名称
    private String groupName;

    public ServiceItemHeadBean() {
        super();
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the stored list itself, which is null until setChildNode is called.
        return childNode;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list appear as this header's
     * children.
     */
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    @NonNull
    @Override
    public String toString() {
        // Includes childNode, so the output also contains each child's own toString text.
        return "ServiceItemHeadBean{" +
                "childNode=" + childNode +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}
