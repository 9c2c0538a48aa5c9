/*
 * Shows PermissionReasonDialog fragments that explain why a permission is requested, one method
 * per permission, each building a title and body from string resources. Every dialog is added with
 * LOG_TAG as its fragment tag, and dismissPermissionDialog later uses that tag to find and close
 * it. Showing a second dialog before dismissing the first leaves both under the same tag, and
 * findFragmentByTag returns just one of them.
 */
package com.velrotia.app.uikit.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.timepicker.PermissionReasonDialog;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

/**
 * 权限目的弹窗展示工具类
 *
 */
public class PermissionPurposeDialogUtil {
    public static final String LOG_TAG = "PermissionPurposeDialogUtil";

    /**
     * 展示存储卡权限用途的提示弹框
     *
     * @param activity activity
     */
    public static void showStoragePermissionDialog(FragmentActivity activity) {
        // The title comes first, then the reason text. The dialog goes through the activity's
        // support fragment manager, which is why a FragmentActivity is required.
        new PermissionReasonDialog(Kits.getString(R.string.antohill_permission_storage_title),
                Kits.getString(R.string.antohill_permission_storage_reason))
                .show(activity.getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * 展示蓝牙权限用途的提示弹框
     *
     * @param activity activity
     */
    public static void showBluetoothPermissionDialog(FragmentActivity activity) {
        new PermissionReasonDialog(Kits.getString(R.string.i18n_fi_bluetooth_content),
                Kits.getString(R.string.i18n_fi_bluetooth_tip)).show(activity.getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * 展示相机权限用途的提示弹框
     *
     * @param activity activity
     */
    public static void showCameraPermissionDialog(FragmentActivity activity) {
        // The body is a heading line followed by three numbered purposes, each on its own line.
        // The numbers are literal text, not generated.
        new PermissionReasonDialog(Kits.getString(R.string.uikit_permission_camera_purpose_title),
                Kits.getString(R.string.fus_permission_description_title) + System.lineSeparator()
                        + "1." + Kits.getString(R.string.uikit_permission_camera_purpose2) + System.lineSeparator()
                        + "2." + Kits.getString(R.string.uikit_permission_camera_purpose5) + System.lineSeparator()
                        + "3." + Kits.getString(R.string.uikit_permission_camera_purpose6))
                .show(activity.getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * 展示存储卡读写权限用途的提示弹框
     *
     * @param activity activity
     */
    public static void showRwPermissionDialog(FragmentActivity activity) {
        // A heading and a single purpose line, with no numbering.
        new PermissionReasonDialog(Kits.getString(R.string.uikit_permission_rw_purpose_title),
                Kits.getString(R.string.fus_permission_description_title) + System.lineSeparator()
                        + Kits.getString(R.string.uikit_permission_rw_purpose10))
                .show(activity.getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * 展示定位权限用途的提示弹框
     *
     * @param activity activity
     */
    public static void showLocationPermissionDialog(FragmentActivity activity) {
        new PermissionReasonDialog(Kits.getString(R.string.uikit_permission_location_purpose_title),
                Kits.getString(R.string.uikit_permission_location_purpose10))
                .show(activity.getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * 显示弹窗提示（推送）理由
     *
     * @param activity 上下文
     * @param title 提示内容
     */
    public static void showPushPermissionDialog(FragmentActivity activity, String title) {
        // The caller supplies the body text; only the title comes from resources.
        new PermissionReasonDialog(Kits.getString(R.string.uikit_push_permission_title), title)
                .show(activity.getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * 取消权限弹窗
     *
     * @param activity 上下文
     */
    public static void dismissPermissionDialog(FragmentActivity activity) {
        // Looks the dialog up by the shared tag. If nothing is shown, or the tag belongs to
        // another fragment type, nothing happens.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(LOG_TAG);
        if (fragment instanceof PermissionReasonDialog) {
            PermissionReasonDialog permissionReasonDialog = (PermissionReasonDialog) fragment;
            // dismissAllowingStateLoss lets the close go through even after the activity has saved
            // its state, though the dismissal may then be lost on restore.
            permissionReasonDialog.dismissAllowingStateLoss();
        }
    }
}
