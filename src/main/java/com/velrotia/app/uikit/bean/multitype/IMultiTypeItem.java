/*
 * Contract for entries of a multi-type list: the item-type codes (section 0, item 1, custom types
 * 2 to 4) and an extra data object.
 */
package com.velrotia.app.uikit.bean.multitype;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velrotia.app.base.BR;

public interface IMultiTypeItem<T> extends MultiItemEntity {
    /**
     * Section
     */
    int TYPE_SECTION = 0;
    /**
     * Item
     */
    int TYPE_ITEM = 1;
    /**
     * 自定义ViewHolder
     */
    int TYPE_CUSTOM_0 = 2;
    /**
     * 自定义ViewHolder
     */
    int TYPE_CUSTOM_1 = 3;
    /**
     * 自定义ViewHolder
     */
    int TYPE_CUSTOM_2 = 4;

    /**
     * 额外参数
     *
     * @return 额外参数
     */
    T getData();

    /**
     * Data-binding variable id used to bind this entry; implementations may override it to bind
     * under another variable.
     */
    default int getVariableId() {
        return BR.item;
    }
}
