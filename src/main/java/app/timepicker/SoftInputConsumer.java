/*
 * Casts each accepted object to a Window and, through InputDialog, sets its soft input mode to
 * adjust-resize.
 */
package app.timepicker;

import android.view.Window;

import java.util.function.Consumer;

/**
 * 软输入消费者，用于调整软输入的显示方式。
 */
public final class SoftInputConsumer implements Consumer {
    public SoftInputConsumer() {}

    @Override
    public final void accept(Object t) {
        InputDialog.adjustWindowForInput((Window) t);
    }
}
