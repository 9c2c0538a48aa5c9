/*
 * Predicate that accepts a CheckData item exactly when the item reports itself checked.
 */
package com.velrotia.app.uikit.adapter;

import com.velrotia.app.uikit.bean.dialogbean.CheckData;

import java.util.function.Predicate;

/**
 * 已经选取的预言
 */
public final class CheckedItemPredicate implements Predicate<CheckData> {
    @Override
    public boolean test(CheckData item) {
        return item.isItemChecked();
    }
}
