package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorDeviceFragment;

import component.ComponentFactory;

/**
 * Creates a new MonitorDeviceFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class MonitorDeviceFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MonitorDeviceFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
