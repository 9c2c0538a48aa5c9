/*
 * A predicate on map entries that delegates to LiveHttpConfigSettingSignal.isFailedCacheEntry;
 * non-Entry input fails the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.Map;
import java.util.function.Predicate;

public final class EntryFilterPredicate implements Predicate {
    public EntryFilterPredicate() {
    }

    @Override
    public final boolean test(Object object) {
        return LiveHttpConfigSettingSignal.isFailedCacheEntry((Map.Entry) object);
    }
}
