/*
 * Predicate that is true only for IpdSettingData instances; null gives false, and input that is
 * not ICommonSettingData fails the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.function.Predicate;

public final class IpdSettingPredicate implements Predicate {
    @Override
    public final boolean test(Object t) {
        return (ICommonSettingData) t instanceof IpdSettingData;
    }
}
