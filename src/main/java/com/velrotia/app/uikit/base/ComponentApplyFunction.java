/*
 * Wraps BaseFragment.getToolbarRootView as a raw java.util.function.Function.
 */
package com.velrotia.app.uikit.base;

import app.uikit.databinding.BaseMainLayoutBinding;

import java.util.function.Function;

/**
 * toolbar
 */
public final class ComponentApplyFunction implements Function {
    /**
     * toolbar
     *
     * @param obj obj
     * @return Object
     */
    @Override
    public final Object apply(Object obj) {
        // Any argument that is not a BaseMainLayoutBinding fails the cast with a
        // ClassCastException.
        return BaseFragment.getToolbarRootView((BaseMainLayoutBinding) obj);
    }
}
