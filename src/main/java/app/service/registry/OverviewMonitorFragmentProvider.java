package app.service.registry;

import android.content.Context;

import app.site.monitor.OverviewMonitorFragment;

import component.ComponentFactory;

/**
 * Creates a new OverviewMonitorFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class OverviewMonitorFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new OverviewMonitorFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
