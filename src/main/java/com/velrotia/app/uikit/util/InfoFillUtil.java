/*
 * Finds fill-in entries by id in a list that is at most two levels deep. Both methods walk the
 * top-level list in order and return the first match, or null when nothing matches. A parent that
 * has children is searched only through those children, so the parent's own id is never compared.
 * findItemById applies this only to items whose type is 1; findInfoFillModelById applies it to any
 * model with a non-empty child list.
 */
package com.velrotia.app.uikit.util;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.set.extend.InfoFillModel;

import java.util.List;
import java.util.Objects;

import app.model.InfoFillItem;

/**
 * 参数填写公共数据转换类
 */
public class InfoFillUtil {

    /**
     * 根据id查询参数填写项
     *
     * @param id   参数填写项id
     * @param list 参数填写项list
     * @return 参数填写项
     */
    @Nullable
    public static InfoFillItem findItemById(String id, List<InfoFillItem> list) {
        // The list must not be null, or the loop throws NullPointerException. Grandchildren are
        // never searched.
        for (InfoFillItem current : list) {
            List<InfoFillItem> children = current.getChildren();
            if (current.getItemType() == 1
                    && CollectionUtil.isNotEmpty(children)) {
                for (InfoFillItem item : children) {
                    // Objects.equals treats two nulls as equal, so a null id matches the first
                    // entry whose id is null.
                    if (Objects.equals(id, item.getModel().id())) {
                        return item;
                    }
                }
            } else if (Objects.equals(id, current.getModel().id())) {
                return current;
            }
        }
        return null;
    }

    /**
     * 根据id查询填写model
     *
     * @param id   填写项id
     * @param list 填写项数据
     * @param <T>  填写model
     * @return 填写核心数据
     */
    public static <T extends InfoFillModel> T findInfoFillModelById(String id, List<T> list) {
        for (T current : list) {
            List<InfoFillModel> children = current.children();
            if (CollectionUtil.isNotEmpty(children)) {
                for (InfoFillModel item : children) {
                    if (Objects.equals(id, item.id())) {
                        // This is an unchecked cast from InfoFillModel to T. Because of type
                        // erasure, a child that is not really a T fails only where the caller uses
                        // the result as its concrete type.
                        return (T) item;
                    }
                }
            } else if (Objects.equals(id, current.id())) {
                return current;
            }
        }
        return null;
    }
}
