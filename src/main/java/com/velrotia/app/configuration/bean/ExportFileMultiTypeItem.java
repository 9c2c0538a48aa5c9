/*
 * Wraps an ExportFileDownloadItem with a fixed item type so it can sit in an expandable node list.
 * The type and the wrapped item are set once in the constructor. The child list starts as null and
 * changes only through setChildNode.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 多类型下载项
 */

public class ExportFileMultiTypeItem extends BaseExpandNode {
    private final int mItemType;
    private final ExportFileDownloadItem mExportFileDownloadItem;
    private List<BaseNode> childNode;


    public ExportFileMultiTypeItem(int itemType, ExportFileDownloadItem exportFileDownloadItem) {
        mItemType = itemType;
        mExportFileDownloadItem = exportFileDownloadItem;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public ExportFileDownloadItem getExportFileDownloadItem() {
        return mExportFileDownloadItem;
    }

    /**
     * Fixed at construction, since no setter exists.
     */
    public int getItemType() {
        return mItemType;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
