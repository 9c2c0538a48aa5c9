/*
 * Keeps one static, unsynchronized flag for whether the disconnect dialog is showing; it starts
 * false.
 */
package com.velrotia.app.base.util;

/**
 * 断连弹框显示状态工具类
 */
public class DialogUtils {
    private static boolean showDisconnectDialog;

    public static boolean getShowDisconnectDialog() {
        return showDisconnectDialog;
    }

    public static void setShowDisconnectDialog(boolean show) {
        showDisconnectDialog = show;
    }
}
