/*
 * Adapts MonitorFragment.isDmaasConnected to a raw Function: it casts the input to Bundle and
 * returns the check's result.
 */
package app.monitor.fragment;

import android.os.Bundle;

import com.velrotia.app.monitor.ui.fragment.MonitorFragment;

import java.util.function.Function;

/**
 * 是否已经连接标识
 */
public final class BundleFunction implements Function {
    public BundleFunction() {}

    @Override
    public Object apply(Object obj) {
        return MonitorFragment.isDmaasConnected((Bundle)obj);
    }
}
