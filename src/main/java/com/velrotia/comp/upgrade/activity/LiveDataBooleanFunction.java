/*
 * Reads the current value of a Boolean LiveData; the result is null when no value has been set
 * yet.
 */
package com.velrotia.comp.upgrade.activity;

import androidx.lifecycle.LiveData;

import java.util.function.Function;

public final class LiveDataBooleanFunction implements Function<LiveData<Boolean>, Boolean> {
    @Override
    public final Boolean apply(LiveData<Boolean> booleanLiveData) {
        return booleanLiveData.getValue();
    }
}
