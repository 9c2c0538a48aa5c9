/*
 * Maps an Activity to its Window via getWindow(); the raw Function takes Object, so non-Activity
 * input throws ClassCastException.
 */
package com.velrotia.app.base.util;

import android.app.Activity;

import java.util.function.Function;

/**
 * function for activity to window.
 *
 */
public final class ActivityWindowFunction implements Function {
    public ActivityWindowFunction() {
    }

    @Override
    public Object apply(Object activity) {
        return ((Activity) activity).getWindow();
    }
}
