/*
 * Adapts BaseConfigAdapter.isVisibleData to a raw Predicate for stream filters; any tested object
 * that is not ICommonSettingData throws ClassCastException.
 */
package com.velrotia.app.uikit.adapter;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingFilter1 implements Predicate {
    public CommonSettingFilter1() {
    }

    @Override
    public final boolean test(Object o2) {
        return BaseConfigAdapter.isVisibleData((ICommonSettingData) o2);
    }
}
