package app.service.registry;

import android.content.Context;

import app.site.battery.LanleRioBatteryVerificationCodeFragment;

import component.ComponentFactory;

/**
 * Creates a new LanleRioBatteryVerificationCodeFragment on every call, ignoring the context; invoke
 * answers null for anything.
 */
public class LanleRioBatteryVerificationCodeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LanleRioBatteryVerificationCodeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
