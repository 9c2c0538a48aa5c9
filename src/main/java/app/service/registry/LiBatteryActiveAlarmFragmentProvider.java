package app.service.registry;

import android.content.Context;

import app.site.battery.LiBatteryActiveAlarmFragment;

import component.ComponentFactory;

/**
 * Creates a new LiBatteryActiveAlarmFragment on every call, ignoring the context; invoke answers
 * null for anything.
 */
public class LiBatteryActiveAlarmFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LiBatteryActiveAlarmFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
