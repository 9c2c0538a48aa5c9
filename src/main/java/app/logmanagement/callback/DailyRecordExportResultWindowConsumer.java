/*
 * Raw Consumer that casts its argument to a Window and passes it to the result activity's
 * keep-screen-on helper; any other type fails the cast.
 */
package app.logmanagement.callback;

import com.velrotia.comp.logmanagement.mvvm.view.DailyRecordExportResultActivity;

public final class DailyRecordExportResultWindowConsumer implements java.util.function.Consumer {
    public DailyRecordExportResultWindowConsumer() {
    }

    @Override
    public final void accept(java.lang.Object arg0) {
        DailyRecordExportResultActivity.addKeepScreenOnFlag(((android.view.Window) (arg0)));
    }
}
