/*
 * Predicate that casts its input to IpdSettingData and passes exactly when isValid returns true;
 * other input types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.function.Predicate;

public final class IpdValidPredicate implements Predicate {
    public IpdValidPredicate() {}

    @Override
    public final boolean test(Object object) {
        return ((IpdSettingData) object).isValid();
    }
}
