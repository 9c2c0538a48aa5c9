/*
 * BaseDialogFragment cancel callback that calls BaseApp.exitAPP each time cancelCallBack runs,
 * with no checks or state.
 */
package app.dialog;

import com.velrotia.app.base.base.BaseApp;
import com.huawei.velrotia.comp.cert.dialog.BaseDialogFragment;

public final class ExitAppCancelListener implements BaseDialogFragment.CancelListener {
    public ExitAppCancelListener() {}

    @Override
    public final void cancelCallBack() {
        BaseApp.exitAPP();
    }
}
