/*
 * Raw Consumer that casts its argument to a Window and passes it to
 * DailyRecordExportActivity.keepScreenOn; any other type fails the cast.
 */
package app.logmanagement.callback;

import com.velrotia.comp.logmanagement.mvvm.view.DailyRecordExportActivity;

public final class DailyRecordExportWindowConsumer implements java.util.function.Consumer {
    public DailyRecordExportWindowConsumer() {
    }

    @Override
    public final void accept(java.lang.Object arg0) {
        DailyRecordExportActivity.keepScreenOn(((android.view.Window) (arg0)));
    }
}
