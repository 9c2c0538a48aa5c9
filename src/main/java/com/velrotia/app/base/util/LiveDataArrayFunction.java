/*
 * Maps an array of LiveData to the result of LiveDataUtils.allTrue; input must be a LiveData[] or
 * the cast throws ClassCastException.
 */
package com.velrotia.app.base.util;

import androidx.lifecycle.LiveData;

import java.util.function.Function;

/**
* function for live data in all true.
 *
 */
public final class LiveDataArrayFunction implements Function {
    public LiveDataArrayFunction() {
    }

    @Override
    public Object apply(Object liveDatas) {
        return LiveDataUtils.allTrue((LiveData[]) liveDatas);
    }
}
