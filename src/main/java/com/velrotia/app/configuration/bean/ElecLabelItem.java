/*
 * Serves as a second-level leaf node of the label tree, wrapping one ElabelBean.ChildElabelBean.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 电子标签第二层数据实体
 * 电子标签子项
 */

public class ElecLabelItem extends BaseNode {
    private final ElabelBean.ChildElabelBean mChildElabelBean;


    public ElecLabelItem(ElabelBean.ChildElabelBean childElabelBean) {
        mChildElabelBean = childElabelBean;
    }

    public ElabelBean.ChildElabelBean getChildElabelBean() {
        return mChildElabelBean;
    }

    /**
     * Always returns null, so this node never has children and cannot be expanded.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
