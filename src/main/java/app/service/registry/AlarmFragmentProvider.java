package app.service.registry;

import android.content.Context;

import app.alarm.bridge.AlarmFragment;

import component.ComponentFactory;

/**
 * Creates a new AlarmFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class AlarmFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new AlarmFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
