package com.huawei.velrotia.comp.cert.dialog;

/**
 * The certificate dialogs' base under the name this package's dialogs use; all it has is
 * com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment's.
 */
public abstract class BaseDialogFragment extends com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment {
}
