package app.service.registry;

import android.content.Context;

import app.site.monitor.DeviceMonitorFragment;

import component.ComponentFactory;

/**
 * Creates a new DeviceMonitorFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class DeviceMonitorFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new DeviceMonitorFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
