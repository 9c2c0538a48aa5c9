package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorHomeFragment;

import component.ComponentFactory;

/**
 * Creates the app.monitor.fragment MonitorHomeFragment, not the tortania one, new per call;
 * invoke answers null.
 */
public class LegacyMonitorHomeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MonitorHomeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
