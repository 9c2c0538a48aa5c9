package app.service.registry;

import android.content.Context;

import com.velrotia.app.monitor.ui.fragment.MonitorFragment;

import component.ComponentFactory;

/**
 * Creates a new MonitorFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class MonitorFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MonitorFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
