/*
 * Dialog cancel callback that calls DailyRecordExportActivity's static cancelExport method and
 * holds no state.
 */
package app.logmanagement.callback;

import com.velrotia.comp.logmanagement.mvvm.view.DailyRecordExportActivity;

public final class DailyRecordExportCancelListener implements com.velrotia.app.uikit.base.BaseDialogFragment2.CancelCallBack {
    public DailyRecordExportCancelListener() {
    }

    @Override
    public final void cancelCallBack() {
        DailyRecordExportActivity.cancelExport();
    }
}
