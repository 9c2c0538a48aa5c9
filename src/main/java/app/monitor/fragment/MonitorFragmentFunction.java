/*
 * Raw Function that casts its input to ConnectParam and returns MonitorFragment.buildDevicePath
 * for it; any other input type throws ClassCastException.
 */
package app.monitor.fragment;

import app.connect.ConnectParam;

import com.velrotia.app.monitor.ui.fragment.MonitorFragment;

import java.util.function.Function;

/**
 * 获取BasePath
 */
public final class MonitorFragmentFunction implements Function {
    public MonitorFragmentFunction() {}

    @Override
    public Object apply(Object obj) {
        return MonitorFragment.buildDevicePath((ConnectParam)obj);
    }
}
