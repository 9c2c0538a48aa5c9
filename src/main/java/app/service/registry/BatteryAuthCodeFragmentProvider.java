package app.service.registry;

import android.content.Context;

import app.site.battery.BatteryAuthCodeFragment;

import component.ComponentFactory;

/**
 * Creates a new BatteryAuthCodeFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class BatteryAuthCodeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new BatteryAuthCodeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
