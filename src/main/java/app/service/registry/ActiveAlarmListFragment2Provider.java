package app.service.registry;

import android.content.Context;

import app.alarm.active.ActiveAlarmListFragment2;

import component.ComponentFactory;

/**
 * Creates a new ActiveAlarmListFragment2 on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class ActiveAlarmListFragment2Provider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new ActiveAlarmListFragment2();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
