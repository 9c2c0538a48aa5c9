package app.service.registry;

import android.content.Context;

import tortania.MonitorHomeFragment;

import component.ComponentFactory;

/**
 * Creates the tortania package's MonitorHomeFragment, a new one per call; invoke answers null
 * for anything.
 */
public class MonitorHomeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MonitorHomeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
