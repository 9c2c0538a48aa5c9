/*
 * Maps a Resources instance to its AssetManager via getAssets(); non-Resources input throws
 * ClassCastException at the cast.
 */
package com.velrotia.app.base.util;

import android.content.res.Resources;

import java.util.function.Function;

/**
 * function to assets of resources.
 *
 */
public final class ResourcesAssetsFunction implements Function {
    public ResourcesAssetsFunction() {
    }

    @Override
    public Object apply(Object resources) {
        return ((Resources) resources).getAssets();
    }
}
