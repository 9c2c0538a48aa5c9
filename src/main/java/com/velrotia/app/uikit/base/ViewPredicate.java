package com.velrotia.app.uikit.base;

import android.view.View;

import java.util.function.Predicate;

/**
 * View predicate
 */
public final class ViewPredicate implements Predicate {
    /**
     * 判断View
     *
     * @param obj obj
     * @return boolean
     */
    @Override
    public final boolean test(Object obj) {
        // The argument must be a View, or the cast fails.
        return BaseFragment.isViewVisible((View) obj);
    }
}
