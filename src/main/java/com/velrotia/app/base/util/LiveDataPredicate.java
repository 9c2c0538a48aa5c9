/*
 * Tests a single LiveData with LiveDataUtils.isTrue, adapting that check to a raw
 * java.util.function.Predicate over Object.
 */
package com.velrotia.app.base.util;

import androidx.lifecycle.LiveData;

import java.util.function.Predicate;

/**
 * function for live data to boolean.
 *
 */
public final class LiveDataPredicate implements Predicate {
    public LiveDataPredicate() {
    }

    @Override
    public boolean test(Object liveData) {
        return LiveDataUtils.isTrue((LiveData) liveData);
    }
}
