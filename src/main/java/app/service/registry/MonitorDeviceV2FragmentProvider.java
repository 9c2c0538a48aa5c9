package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorDeviceV2Fragment;

import component.ComponentFactory;

/**
 * Creates a new MonitorDeviceV2Fragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class MonitorDeviceV2FragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MonitorDeviceV2Fragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
