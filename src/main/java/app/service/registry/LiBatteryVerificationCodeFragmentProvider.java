package app.service.registry;

import android.content.Context;

import app.configuration.functions.LiBatteryVerificationCodeFragment;

import component.ComponentFactory;

/**
 * Creates a new LiBatteryVerificationCodeFragment on every call, ignoring the context; invoke
 * answers null for anything.
 */
public class LiBatteryVerificationCodeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LiBatteryVerificationCodeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
