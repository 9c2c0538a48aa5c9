/*
 * Function that casts its argument to SupportFeature and returns
 * BaseActivity.checkUpsAntiHillFeature's result for it, so an Optional chain can map a feature.
 */
package com.velrotia.app.uikit.base;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

/**
 * 调用BaseActivity#checkUpsAntiHillFeature的函数
 */
public final class SupportFeatureMapper implements Function {
    public SupportFeatureMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return BaseActivity.checkUpsAntiHillFeature((SupportFeature) obj);
    }
}
