package app.service.registry;

import android.content.Context;

import tortania.LiBatteryMonitorFragment;

import component.ComponentFactory;

/**
 * Creates a new LiBatteryMonitorFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class LiBatteryMonitorFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LiBatteryMonitorFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
