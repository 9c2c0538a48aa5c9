package app.service.registry;

import android.content.Context;

import app.configuration.functions.LiBatteryChangeAuthCodeFragment;

import component.ComponentFactory;

/**
 * Creates a new LiBatteryChangeAuthCodeFragment on every call, ignoring the context; invoke
 * answers null for anything.
 */
public class LiBatteryChangeAuthCodeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LiBatteryChangeAuthCodeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
