/*
 * Consumer that casts its argument to a Window and passes it to
 * MonitorBenchActivity.adjustSoftInput; an argument of any other type fails the cast.
 */
package ui.methodref;

import android.view.Window;

import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;

import java.util.function.Consumer;

/**
 * 将 Window 交给 MonitorBenchActivity.adjustSoftInput 处理的 Consumer
 */
public final class BenchWindowConsumer implements Consumer {
    public BenchWindowConsumer() {
    }

    @Override
    public final void accept(Object window) {
        Window window1 = (Window) window;
        MonitorBenchActivity.adjustSoftInput(window1);
    }
}
