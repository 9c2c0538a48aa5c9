package app.service.registry;

import android.content.Context;

import app.monitor.fragment.BatteryDetailFragment;

import component.ComponentFactory;

/**
 * Creates a new BatteryDetailFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class BatteryDetailFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new BatteryDetailFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
