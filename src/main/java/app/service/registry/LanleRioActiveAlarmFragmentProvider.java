package app.service.registry;

import android.content.Context;

import app.site.alarm.LanleRioActiveAlarmFragment;

import component.ComponentFactory;

/**
 * Creates a new LanleRioActiveAlarmFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class LanleRioActiveAlarmFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LanleRioActiveAlarmFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
