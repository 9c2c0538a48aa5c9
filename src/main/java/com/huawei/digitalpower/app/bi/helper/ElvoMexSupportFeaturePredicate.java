/*
 * Wraps the helper's upload-country check on a feature bean as a Predicate, for use in filtering.
 */
package com.huawei.digitalpower.app.bi.helper;

import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;

import java.util.function.Predicate;

public final class ElvoMexSupportFeaturePredicate implements Predicate<ElvoMexSupportFeatureBean> {
    public ElvoMexSupportFeaturePredicate() {
    }

    @Override
    public final boolean test(ElvoMexSupportFeatureBean suppressFeatureBean) {
        // No null check is done here, so a null bean goes straight to the helper.
        return HiAnalyticsInitHelper.isUploadCountryFeature(suppressFeatureBean);
    }
}
