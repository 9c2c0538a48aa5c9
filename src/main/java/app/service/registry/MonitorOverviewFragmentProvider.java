package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorOverviewFragment;

import component.ComponentFactory;

/**
 * Creates a new MonitorOverviewFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class MonitorOverviewFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MonitorOverviewFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
