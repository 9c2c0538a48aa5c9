/*
 * Maps an ApplicationInfo to the result of ContextUtils.getAppLabelRes, letting callers pass that
 * lookup as a raw java.util.function.Function.
 */
package com.velrotia.app.base.util;

import android.content.pm.ApplicationInfo;

import java.util.function.Function;

/**
 * function for applicationInfo to labelRes.
 *
 */
public final class ApplicationInfoFunction implements Function {
    public ApplicationInfoFunction() {
    }

    @Override
    public Object apply(Object applicationInfo) {
        return ContextUtils.getAppLabelRes((ApplicationInfo) applicationInfo);
    }
}
