/*
 * Function that casts its argument to a View and returns what
 * MonitorBenchActivity.findLoadContentView gives for it; a non-View argument fails the cast.
 */
package ui.methodref;

import android.view.View;

import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;

import java.util.function.Function;

/**
 * 将 View 交给 MonitorBenchActivity.findLoadContentView 处理的 Function
 */
public final class BenchViewFunction implements Function {
    public BenchViewFunction() {
    }

    @Override
    public final Object apply(Object rootView) {
        View rootView1 = (View) rootView;
        return MonitorBenchActivity.findLoadContentView(rootView1);
    }
}
