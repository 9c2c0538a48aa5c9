/*
 * Wraps a CheckItemBean as a row of a multi-type list, marking it either as a heading row or a
 * normal item row.
 */
package com.velrotia.app.configuration.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CheckListItemBean implements MultiItemEntity {

    public static final int TYPE_CHECK_LIST_HEAD = 0;
    public static final int TYPE_CHECK_LIST_ITEM = 1;

    private boolean isHead;
    private CheckItemBean checkItemBean;

    public CheckListItemBean(CheckItemBean checkItemBean) {
        // The one-argument form always makes a normal item row.
        this(checkItemBean, false);
    }

    public CheckListItemBean(CheckItemBean checkItemBean, boolean isHead) {
        this.isHead = isHead;
        this.checkItemBean = checkItemBean;
    }

    public CheckItemBean getCheckItemBean() {
        return checkItemBean;
    }

    @Override
    public int getItemType() {
        // Example: isHead true gives 0, the heading type, and false gives 1; setHead changes the
        // result of the next call.
        return isHead ? TYPE_CHECK_LIST_HEAD : TYPE_CHECK_LIST_ITEM;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setCheckItemBean(CheckItemBean checkItemBean) {
        this.checkItemBean = checkItemBean;
    }

    public void setHead(boolean head) {
        isHead = head;
    }
}
