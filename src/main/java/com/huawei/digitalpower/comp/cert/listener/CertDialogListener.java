/*
 * Implementations are handed the activity whose progress dialog should close.
 */
package com.huawei.digitalpower.comp.cert.listener;

import android.app.Activity;

/**
 * 证书页面的对话框回调: 页面结束耗时操作时关闭进度框.
 */
public interface CertDialogListener {
    void closeProgressDialog(Activity activity);
}
