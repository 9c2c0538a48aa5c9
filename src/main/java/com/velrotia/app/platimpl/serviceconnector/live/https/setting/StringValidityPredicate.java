/*
 * A Predicate that casts each value to String and returns
 * LiveHttpConfigSettingSignal.isValidString for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.function.Predicate;

public final class StringValidityPredicate implements Predicate {
    public StringValidityPredicate() {
    }

    @Override
    public boolean test(Object response) {
        return LiveHttpConfigSettingSignal.isValidString((String) response);
    }
}
