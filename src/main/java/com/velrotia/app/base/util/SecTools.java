package com.velrotia.app.base.util;

/**
 * 视图编号的比较
 */
public final class SecTools {
    private SecTools() {
    }

    /**
     * True when the view id is the given resource id.
     */
    public static boolean idEquals(int viewId, int resId) {
        return viewId == resId;
    }
}
