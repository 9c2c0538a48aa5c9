/*
 * Checks and requests runtime permissions for an activity held through a WeakReference, and
 * reports outcomes through an optional PermissionRequestCallback. The request methods report a
 * grant at once when every permission is already held and otherwise start the system request. The
 * host must pass the system result to onRequestPermissionsResult, which separates denied
 * permissions from those whose rationale is no longer shown. For the latter it opens a dialog
 * listing each permission with a localized description from a JSON file, whose buttons open the
 * app's settings page or report permissionCancel.
 */
package com.velrotia.app.base.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.log.AppLogger;

import com.velrotia.app.base.R;
import com.velrotia.app.base.util.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限请求辅助类
 */
public class PermissionHelper {
    /**
     * 默认请求码
     */
    public static final int PERMISSION_REQUEST_CODE = 16;

    private static final String TAG = PermissionHelper.class.getSimpleName();

    /**
     * Prefix stripped from names shown in the dialog, so android.permission.CAMERA appears as
     * CAMERA.
     */
    private static final String ANDROID_PERMISSION = "android.permission.";

    /**
     * File of descriptions keyed by full permission name, each entry holding zh and en strings, as
     * read in getPermissionDescription.
     */
    private static final String PERMISSION_DESCRIPTIONS = "permissions_descriptions.json";

    private static final String LANGUAGE_ZH = "zh";

    private static final String LANGUAGE_EN = "en";

    private static final String SCHEME_PACKAGE = "package";

    /**
     * Newline appended after each permission's line in the dialog message.
     */
    private static final String SPACE = "\n";

    private WeakReference<Activity> mActivityWeakReference;

    /**
     * May be null; results are then still processed, but nothing is reported and
     * onRequestPermissionsResult opens no settings dialog.
     */
    private PermissionRequestCallback mCallback;

    /**
     * 构造函数
     *
     * @param activityWeakReference activity
     */
    public PermissionHelper(@NonNull WeakReference<Activity> activityWeakReference) {
        this.mActivityWeakReference = activityWeakReference;
    }

    /**
     * 构造函数
     *
     * @param activityWeakReference activity
     * @param callback              回调
     */
    public PermissionHelper(@NonNull WeakReference<Activity> activityWeakReference, PermissionRequestCallback callback) {
        this.mActivityWeakReference = activityWeakReference;
        this.mCallback = callback;
    }

    /**
     * 校验权限是否已经授予
     *
     * @param permissions permissions
     * @return 已经授权返回true，否则返回false
     */
    private boolean checkSelfPermissions(@NonNull String... permissions) {
        // A collected activity yields true, so checkPermission reports granted in that case; an
        // empty array also yields true, and the first missing permission ends the loop with false.
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            AppLogger.error(TAG, "checkSelfPermissions activity is null");
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限描述
     *
     * @param permission 具体权限
     * @return 权限描述
     */
    private String getPermissionDescription(String permission) {
        // Starts with the short name and a colon, such as "CAMERA: "; a description is appended
        // only when the JSON has an entry for the full name.
        String permissionDescription = permission.replace(ANDROID_PERMISSION, "") + ": ";

        // The file is read and parsed again for every permission listed in the dialog.
        String jsonStr = FileUtils.getJsonFromFile(PERMISSION_DESCRIPTIONS);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            JSONObject innerJsonObject = jsonObject.optJSONObject(permission);

            if (innerJsonObject != null) {
                // Chinese is used only when the default locale's language is zh; every other
                // language falls back to the en entry, and a missing key appends an empty string.
                if (LANGUAGE_ZH.equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                    permissionDescription += innerJsonObject.optString(LANGUAGE_ZH);
                } else {
                    permissionDescription += innerJsonObject.optString(LANGUAGE_EN);
                }
            }
        } catch (JSONException e) {
            // On a parse failure the short name and colon alone are returned.
            AppLogger.error(TAG, "getPermissionDescription :" + e.getMessage());
        }
        return permissionDescription;
    }

    private void onNegativeClick(int requestCode, String... permissions) {
        if (mCallback != null) {
            mCallback.permissionCancel(requestCode, permissions);
        }
    }

    private void onPositiveClick(Activity activity) {
        // Opens the system details page for this app, where permissions can be granted by hand;
        // nothing is reported back to the callback.
        activity.startActivity(getAppSetting(activity));
    }

    /**
     * 检查是否有权限
     *
     * @param permissions 权限
     * @return true or false
     */
    public boolean checkPermission(@NonNull String... permissions) {
        return checkSelfPermissions(permissions);
    }

    /**
     * 获取当前app权限设置页面的intent，用于跳转
     *
     * @param context 活动对象
     * @return Intent 跳转intent
     */
    public Intent getAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI carrying this app's package name selects which app's details page opens.
        intent.setData(Uri.fromParts(SCHEME_PACKAGE, context.getPackageName(), null));
        return intent;
    }

    /**
     * 授权结果处理
     *
     * @param requestCode 请求码
     * @param permissions 授权列表
     * @param results     授权结果集合
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        // Expects the arrays delivered to the host's own onRequestPermissionsResult; requestCode
        // is passed to the callback unchanged.
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            AppLogger.error(TAG, "onRequestPermissionsResult activity is null");
            return;
        }
        // 被拒绝的权限
        List<String> deniedList = new ArrayList<>(16);
        // 没有允许的权限，永远不在提示
        List<String> neverAskList = new ArrayList<>(16);
        String permission;
        // Walks results and indexes permissions in parallel, so both arrays must have the same
        // length; an empty results array leaves deniedList empty and is reported as a grant.
        for (int i = 0; i < results.length; i++) {
            permission = permissions[i];
            if (results[i] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale flag means the system no longer shows its
                // request dialog for this permission, so it is also collected for the settings
                // dialog.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    neverAskList.add(permission);
                }
                deniedList.add(permission);
            }
        }
        // If CAMERA is denied with rationale true and LOCATION with rationale false,
        // permissionDenied gets both but the dialog lists only LOCATION; if only CAMERA is denied,
        // the list is empty and no dialog appears.
        boolean granted = deniedList.isEmpty();
        String[] deniedPermissions = deniedList.toArray(new String[0]);
        if (mCallback != null) {
            if (granted) {
                mCallback.permissionGranted(requestCode);
            } else {
                mCallback.permissionDenied(requestCode, deniedPermissions);
                String[] deniedAndNoAskPermissions = neverAskList.toArray(new String[neverAskList.size()]);
                showTipsDialogs(requestCode, deniedAndNoAskPermissions);
            }
        }
    }

    /**
     * 请求权限，使用默认code
     *
     * @param permissions 请求的权限
     */
    public void requestPermission(@NonNull String... permissions) {
        // Results of this request come back with code 16.
        requestPermission(PERMISSION_REQUEST_CODE, permissions);
    }

    /**
     * 请求权限，并自定义code
     *
     * @param requestCode request code
     * @param permissions 请求的权限列表
     */
    public void requestPermission(int requestCode, @NonNull String... permissions) {
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            AppLogger.error(TAG, "requestPermission activity is null");
            return;
        }

        // When all are held, permissionGranted is called synchronously and no system request is
        // made; otherwise the outcome arrives later through onRequestPermissionsResult.
        if (checkPermission(permissions)) {
            if (mCallback != null) {
                mCallback.permissionGranted(requestCode);
            }
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 通过fragment申请权限
     *
     * @param fragment    fragment
     * @param requestCode request code
     * @param permissions 请求的权限列表
     */
    public void requestPermissionFromFragment(Fragment fragment,
            int requestCode, @NonNull String... permissions) {
        Activity activity = mActivityWeakReference.get();
        if (activity == null || fragment == null) {
            AppLogger.error(TAG, "requestPermission activity is null");
            return;
        }
        if (checkPermission(permissions)) {
            if (mCallback != null) {
                mCallback.permissionGranted(requestCode);
            }
        } else {
            // The result goes to the fragment's onRequestPermissionsResult, which must forward it
            // here for the callback to run.
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 显示提示用户去设置中开启权限的对话框
     */
    public void showTipsDialogs(int requestCode, String... permissions) {
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            AppLogger.error(TAG, "getTipsDialogs activity is null");
            return;
        }
        if (permissions == null || permissions.length == 0) {
            AppLogger.error(TAG, "getTipsDialogs permissions is empty");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each permission becomes one line of short name, colon and localized description, placed
        // after the please_set_permission text.
        for (String permission : permissions) {
            stringBuilder.append(getPermissionDescription(permission)).append(SPACE);
        }
        // Non-cancelable, so the dialog closes only through a button; the negative one reports
        // permissionCancel with the listed permissions when a callback is set.
        new AlertDialog.Builder(activity).setTitle(R.string.permission_request)
                .setMessage(activity.getString(R.string.please_set_permission) + stringBuilder.toString())
                .setCancelable(false)
                .setPositiveButton(R.string.set_up, (di, which) -> onPositiveClick(activity))
                .setNegativeButton(R.string.cancel, (di, which) -> onNegativeClick(requestCode, permissions))
                .create()
                .show();
    }

    /**
     * 权限请求工具回调
     */
    public interface PermissionRequestCallback {
        /**
         * 授权被拒绝的回调
         *
         * @param requestCode request code
         * @param permissions 权限
         */
        default void permissionDenied(int requestCode, String... permissions) {
        }

        /**
         * 允许授权的回调
         *
         * @param requestCode request code
         */
        default void permissionGranted(int requestCode) {
        }

        /**
         * 用户取消去设置开启权限的回调
         *
         * @param requestCode request code
         * @param permissions 权限
         */
        default void permissionCancel(int requestCode, String... permissions) {
        }
    }
}
