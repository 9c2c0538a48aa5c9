package app.service.registry;

import android.content.Context;

import app.site.alarm.MainAlarmFragment;

import component.ComponentFactory;

/**
 * Creates a new MainAlarmFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class MainAlarmFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new MainAlarmFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
