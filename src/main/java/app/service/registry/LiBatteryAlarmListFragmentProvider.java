package app.service.registry;

import android.content.Context;

import app.alarm.bridge.LiBatteryAlarmListFragment;

import component.ComponentFactory;

/**
 * Creates a new LiBatteryAlarmListFragment on every call, ignoring the context; invoke answers
 * null for anything.
 */
public class LiBatteryAlarmListFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LiBatteryAlarmListFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
