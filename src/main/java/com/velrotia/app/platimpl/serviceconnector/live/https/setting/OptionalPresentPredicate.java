/*
 * Stream filter that keeps an Optional only when LiveHttpConfigSettingSignal.isRestartRequired
 * returns true for it; other types fail the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * Tests an Optional through LiveHttpConfigSettingSignal.isRestartRequired.
 */
public final class OptionalPresentPredicate implements Predicate {
    public OptionalPresentPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return LiveHttpConfigSettingSignal.isRestartRequired((Optional) obj);
    }
}
