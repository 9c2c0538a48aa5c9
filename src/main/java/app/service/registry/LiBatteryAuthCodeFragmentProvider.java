package app.service.registry;

import android.content.Context;

import app.configuration.functions.LiBatteryAuthCodeFragment;

import component.ComponentFactory;

/**
 * Creates a new LiBatteryAuthCodeFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class LiBatteryAuthCodeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LiBatteryAuthCodeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
