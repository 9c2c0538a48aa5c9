/*
 * Function that casts its argument to a ViewGroup and returns the result of
 * MonitorBenchActivity.getFirstChildGroup for it; any other type fails the cast.
 */
package ui.methodref;

import android.view.ViewGroup;

import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;

import java.util.function.Function;

/**
 * 将 ViewGroup 交给 MonitorBenchActivity.getFirstChildGroup 处理的 Function
 */
public final class BenchViewGroupMapper implements Function {
    public BenchViewGroupMapper() {
    }

    @Override
    public final Object apply(Object viewGroup) {
        ViewGroup group = (ViewGroup) viewGroup;
        return MonitorBenchActivity.getFirstChildGroup(group);
    }
}
