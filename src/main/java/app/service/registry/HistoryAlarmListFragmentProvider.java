package app.service.registry;

import android.content.Context;

import app.alarm.bridge.HistoryAlarmListFragment;

import component.ComponentFactory;

/**
 * Creates a new HistoryAlarmListFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class HistoryAlarmListFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new HistoryAlarmListFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
