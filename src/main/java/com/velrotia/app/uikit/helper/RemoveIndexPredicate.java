/*
 * Predicate whose test removes the bean entry at the given index and returns removeFromIndex's
 * result, so filtering has that side effect.
 */
package com.velrotia.app.uikit.helper;

import com.velrotia.app.uikit.bean.SearchHistoryBean;

import java.util.function.Predicate;

/**
 * 调用 {@link SearchHistoryBean#removeFromIndex(int)} 的判断条件
 */
public final class RemoveIndexPredicate implements Predicate<SearchHistoryBean> {
    private final int index;

    public RemoveIndexPredicate(int index) {
        this.index = index;
    }

    @Override
    public final boolean test(SearchHistoryBean t) {
       return t.removeFromIndex(index);
    }
}
