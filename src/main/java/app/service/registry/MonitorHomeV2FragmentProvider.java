package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorHomeV2Fragment;

import component.ComponentFactory;

/**
 * Creates a new MonitorHomeV2Fragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class MonitorHomeV2FragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MonitorHomeV2Fragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
