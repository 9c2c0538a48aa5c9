/*
 * Maps a Context to its Resources via getResources(); a null input throws NullPointerException at
 * the call.
 */
package com.velrotia.app.base.util;

import android.content.Context;

import java.util.function.Function;

/**
 * function for context to resource.
 *
 */
public final class ContextResourcesFunction implements Function {
    public ContextResourcesFunction() {
    }

    @Override
    public Object apply(Object context) {
        return ((Context) context).getResources();
    }
}
