package app.service.registry;

import android.content.Context;

import app.site.battery.LanleRioBatteryInfoFragment;

import component.ComponentFactory;

/**
 * Creates a new LanleRioBatteryInfoFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class LanleRioBatteryInfoFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LanleRioBatteryInfoFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
