package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import java.util.List;

import tree.TreeGroupNode;
import tree.TreeNode2;

/**
 * 多类型下载项
 */

public class ExportFileMultiTypeItem extends TreeGroupNode {
    /**
     * Item type and wrapped download item are fixed at construction. The same
     * ExportFileDownloadItem instance is shared, not copied.
     */
    private final int mItemType;
    private final ExportFileDownloadItem mExportFileDownloadItem;
    private List<TreeNode2> childNode;


    public ExportFileMultiTypeItem(int itemType, ExportFileDownloadItem exportFileDownloadItem) {
        mItemType = itemType;
        mExportFileDownloadItem = exportFileDownloadItem;
    }

    /**
     * Null until setChildNode is called; nothing here creates an empty list.
     */
    @Nullable
    @Override
    public List<TreeNode2> getChildNode() {
        return childNode;
    }

    public ExportFileDownloadItem getExportFileDownloadItem() {
        return mExportFileDownloadItem;
    }

    public int getItemType() {
        return mItemType;
    }

    public void setChildNode(List<TreeNode2> childNode) {
        this.childNode = childNode;
    }
}
