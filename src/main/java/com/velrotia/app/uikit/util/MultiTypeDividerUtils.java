/*
 * Hides item dividers in a multi-type list by rule. A lone type-1 item, each non-0 item directly
 * before a type-0 item, and a type-1 last item lose their divider; other items keep their current
 * setting.
 */
package com.velrotia.app.uikit.util;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import java.util.List;

/**
 * 多类型列表分割线工具类
 */
public class MultiTypeDividerUtils {
    /**
     * 列表项分割线显隐处理：
     * 1. 列表仅有一项且类型为 1 时，隐藏该项的分割线
     * 2. 类型为 0 的项的上一项类型不为 0 时，隐藏上一项的分割线
     * 3. 末项类型为 1 时，隐藏末项的分割线
     * @param result 处理后的多类型实体类列表
     */
    public static <E extends IMultiTypeItem<?>> void updateDividerVisibility(List<E> result) {
        if (CollectionUtil.isEmpty(result)) {
            return;
        }
        int len = result.size();
        if (len == 1 && result.get(0).getItemType() == 1) {
            ((GenericItem) result.get(0)).setShowDivider(false);
            return;
        }
        // Starts at 1 and looks back one item: types [1,1,0,1] hide index 1 in the loop, then
        // index 3 as the last item.
        for (int i = 1; i < len; i++) {
            if (result.get(i).getItemType() == 0) {
                E bean = result.get(i - 1);
                if (bean.getItemType() != 0) {
                    ((GenericItem) bean).setShowDivider(false);
                }
            }
        }
        E lastBean = result.get(len - 1);
        if (lastBean.getItemType() == 1) {
            ((GenericItem) lastBean).setShowDivider(false);
        }
    }
}
