/*
 * Maps a Resources instance to its current Configuration via getConfiguration(); non-Resources
 * input throws ClassCastException at the cast.
 */
package com.velrotia.app.base.util;

import android.content.res.Resources;

import java.util.function.Function;

/**
 * function for resource to configuration.
 *
 */
public final class ResourcesConfigurationFunction implements Function {
    public ResourcesConfigurationFunction() {
    }

    @Override
    public Object apply(Object resources) {
        return ((Resources) resources).getConfiguration();
    }
}
