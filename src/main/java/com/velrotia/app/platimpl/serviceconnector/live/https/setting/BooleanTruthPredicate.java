/*
 * Casts its input to Boolean and returns SettingSignalHelper.isTrue of it; other input types throw
 * ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.function.Predicate;

public final class BooleanTruthPredicate implements Predicate {
    public BooleanTruthPredicate() {}

    @Override
    public final boolean test(Object object) {
        return SettingSignalHelper.isTrue((Boolean) object);
    }
}
